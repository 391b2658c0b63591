package com.obsarex.xbqcore.base;

import androidx.lifecycle.ViewModel;

/**
 * View model for pages that keep no state of their own.
 */
public class EmptyViewModel extends ViewModel {
}
