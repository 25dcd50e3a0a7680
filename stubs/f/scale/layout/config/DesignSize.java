// Stand-in for the TouchEffects scale-layout library, which no registry serves: only the members this app calls.
package f.scale.layout.config;

/** The screen size the layouts were designed for. */
public class DesignSize {
    public final float width;
    public final float height;

    public DesignSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
