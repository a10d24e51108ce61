/*
 * Butter Knife binder that extends the parent fragment's bindings. It adds a lookup of the
 * required social widget view and clears that view again on unbind.
 */
package io.ob.animez.fragments;

import android.view.View;

import butterknife.ButterKnife;

import io.ob.animez.R;

public class DbSearchFragment$$ViewBinder<T extends DbSearchFragment> extends EndlessSearchFragment$$ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Parent bindings run first, then this subclass's own field.
    super.bind(finder, target, source);
    target.mWidgetSocial = finder.findRequiredView(source, R.id.widgetSocial, "field 'mWidgetSocial'");
  }

  public void unbind(T target) {
    super.unbind(target);
    target.mWidgetSocial = null;
  }
}
