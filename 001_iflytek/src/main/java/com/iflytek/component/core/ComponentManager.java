package com.iflytek.component.core;

import android.content.Context;

/**
 * Holds the application context for the app's components; set up once at start-up.
 */
public final class ComponentManager {

	private static final ComponentManager INSTANCE = new ComponentManager();

	private Context context;

	private ComponentManager() {
	}

	public static ComponentManager getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}
}
