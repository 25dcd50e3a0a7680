// Stand-in for the MagicIndicator library, which no registry serves: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A mark under the selected tab; the navigator tells it which tab is selected.
 */
public interface IPagerIndicator {

    void onPageSelected(int position);
}
