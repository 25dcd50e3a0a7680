// Stand-in for LitePal's application class, which no registry serves: only what this app uses.
package org.litepal;

import android.app.Application;

/** A plain Application: the in-memory LitePal store needs no setup. */
public class LitePalApplication extends Application {
}
