package com.ralmevan.basics.ui.base;

/**
 * Base of the screens with input fields (login, passwords, publishing, profile edits).
 */
public class ProjectBaseEditActivity extends ProjectBaseActivity {
}
