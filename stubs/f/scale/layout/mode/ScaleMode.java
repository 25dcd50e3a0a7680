// Stand-in for the TouchEffects scale-layout library, which no registry serves: only the members this app calls.
package f.scale.layout.mode;

public enum ScaleMode {
    NONE, SCALE
}
