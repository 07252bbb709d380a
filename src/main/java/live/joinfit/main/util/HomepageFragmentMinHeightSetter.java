/*
 * Declares one callback through which an implementer receives a minimum height value.
 */
package live.joinfit.main.util;

public interface HomepageFragmentMinHeightSetter {
    void setMinHeight(int minHeight);
}
