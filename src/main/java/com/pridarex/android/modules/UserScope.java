package com.pridarex.android.modules;

import javax.inject.Scope;

/**
 * Scope of the objects provided by {@link UserComponent}.
 */
@Scope
public @interface UserScope {
}
