/*
 * Declares an empty adapter class with no fields, methods or superclass.
 */
package live.joinfit.main.adapter;

public class CircleRecommendAdapter {
}
