package app.factory;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the view model factories: each subclass builds its own view model in create().
 */
public abstract class BaseViewModelFactory implements ViewModelProvider.Factory {
}
