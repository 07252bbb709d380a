/*
 * Named Predicate type for response envelopes, held and replaced through ClientConfiguration.
 */
package com.telbelix.base.network.configuration;

import com.telbelix.base.network.IMVPEntity;

import io.reactivex.functions.Predicate;

public interface DataFilter<T extends IMVPEntity> extends Predicate<T> {
}
