package com.velrinex.main.constant;

/**
 * Fixed sample data for screens that have no server source yet.
 */
public class MockData {

    /**
     * Sample names shown by the diet category lists.
     */
    public static final String[] STRING_ARRAY = {"主食", "蔬菜", "水果", "肉蛋", "奶制品", "坚果"};
}
