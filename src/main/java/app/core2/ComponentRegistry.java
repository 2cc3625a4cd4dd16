package app.core2;

import android.app.Application;
import android.content.Context;

import com.miribex.control.kids.control.R;

import checks.Assertions;
import common.Sources;
import dispatch.IndexedCallback;
import shared.Settings;

public final class ComponentRegistry {

    public final Object homeNative;
    public final Object introNative;
    public final Object changePinNative;
    public final Object childModeNative;
    public final Object pinCreateNative;
    public final Object settingNative;
    public final Object internetRestrictionNative;
    public final Object webSearchNative;
    public final Object timeOutNative;
    public final Object kidsSummaryNative;
    public final Object blockInappropriateNative;
    public final Object appManagerNative;
    public final Object context;

    /**
     * getInstance fills this once, while holding the class lock.
     */
    public static ComponentRegistry instance;

    public ComponentRegistry(Application application) {
        // In this constructor the context field holds the registry itself.
        this.context = this;

        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }

        // The fields are built in dependency order: each source is created after the fields it
        // takes, so reordering these steps breaks the chain.
        this.homeNative = new androidx.fragment.app.s(application);

        this.introNative = CachedSource.wrap(new IndexedFactory((ValueSource) this.homeNative, 0));

        this.changePinNative = CachedSource.wrap(Sources.DEFAULT);

        // This passes a registry that is not fully built, since the fields below are still
        // unassigned.
        this.childModeNative = new IndexedCallback(18, this);

        Settings settings = Assertions.settings;
        this.pinCreateNative = CachedSource.wrap(new PairedFactory(this.childModeNative, settings));

        this.settingNative = new ContextFactory((ValueSource) homeNative);

        this.internetRestrictionNative = new ComposedFactory(
                (ValueSource) this.homeNative,
                (ValueSource) this.settingNative,
                (ValueSource) this.introNative);

        this.webSearchNative = CachedSource.wrap(new IndexedFactory(settings, 1));

        this.timeOutNative = new SummaryBindingFactory(
                (ValueSource) this.homeNative,
                (ValueSource) this.introNative);

        this.kidsSummaryNative = new ConfigFactory(
                (ValueSource) this.webSearchNative,
                (ValueSource) this.timeOutNative,
                (ValueSource) this.introNative);

        this.blockInappropriateNative = new AggregateFactory(
                (ValueSource) this.homeNative,
                (ValueSource) this.changePinNative,
                (ValueSource) this.introNative,
                (ValueSource) this.pinCreateNative,
                (ValueSource) this.internetRestrictionNative,
                (ValueSource) this.kidsSummaryNative,
                (ValueSource) this.webSearchNative);

        this.appManagerNative = CachedSource.wrap(
                new SummaryBinding(this.introNative, this.blockInappropriateNative, this.pinCreateNative, 1));
    }

    public static ComponentRegistry getInstance(Context context) {
        // Locking on the class makes concurrent first callers share one instance.
        synchronized (ComponentRegistry.class) {
            if (instance == null) {
                // This cast throws ClassCastException if the application context is not an
                // Application.
                Application appContext = (Application) context.getApplicationContext();
                // This throws NullPointerException when getApplicationContext returns null.
                appContext.getClass();
                // An Application argument selects the Application overload, not the Context one.
                instance = new ComponentRegistry(appContext);
            }
            return instance;
        }
    }

    // Reads the native string resources of each screen.
    public ComponentRegistry(Context context) {
        this.context = context;
        this.homeNative = context.getString(R.string.home_native);
        this.introNative = context.getString(R.string.intro_native);
        this.changePinNative = context.getString(R.string.changePin_native);
        this.childModeNative = context.getString(R.string.childMode_native);
        this.pinCreateNative = context.getString(R.string.pinCreate_native);
        this.settingNative = context.getString(R.string.setting_native);
        this.internetRestrictionNative = context.getString(R.string.interntRestriction_native);
        this.webSearchNative = context.getString(R.string.webSearchMonitering_native);
        this.timeOutNative = context.getString(R.string.timeOutScreen_native);
        this.kidsSummaryNative = context.getString(R.string.kidsSummaryScreen_native);
        this.blockInappropriateNative = context.getString(R.string.blockInapropriateScreen_native);
        this.appManagerNative = context.getString(R.string.appManager_native);
    }
}
