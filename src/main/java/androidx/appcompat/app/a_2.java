package androidx.appcompat.app;

import app.core.DecorActionBar;

/** AppCompatActivity with p(), its action bar (null when the theme has none). */
public abstract class a_2 extends AppCompatActivity {
    public DecorActionBar p() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new DecorActionBar(actionBar);
    }
}
