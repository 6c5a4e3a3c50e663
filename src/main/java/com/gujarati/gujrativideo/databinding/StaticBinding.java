/*
 * Serves as the base for bindings of layouts that have no variables. Every binding hook is a
 * no-op, so subclasses only hold views.
 */
package com.gujarati.gujrativideo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

// Written by hand: what the data binding compiler writes for a layout with no variables.
abstract class StaticBinding extends ViewDataBinding {
    StaticBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields; 0 means none are tracked.
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * With nothing ever pending, executePendingBindings has no work to run.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * False for every id tells the caller that the layout has no variable by that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
