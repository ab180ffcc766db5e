package com.ralmevan.basics.ui.base;

/**
 * Base of the screens whose clicks go through isRapidClick (settings).
 */
public class ProjectBaseSingleClickActivity extends ProjectBaseActivity {
}
