/*
 * Abstract subclass that adds no members of its own.
 */
package app.glide;

import com.bumptech.glide.d_2;

public abstract class AppGlideModule extends d_2 {
}
