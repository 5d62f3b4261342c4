/*
 * Empty abstract ViewModel base with no state or members of its own.
 */
package com.obraren.tool.base.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class AbstractViewModel extends ViewModel {
}
