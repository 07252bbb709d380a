/*
 * Declares the public class CircleRecommendAdapter, which has no members.
 */
package com.velrinex.main.adapter;

public class CircleRecommendAdapter {
}
