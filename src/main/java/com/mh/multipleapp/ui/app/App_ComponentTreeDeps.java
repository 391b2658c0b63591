/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.mh.multipleapp.ui.app;

public final class App_ComponentTreeDeps {}
