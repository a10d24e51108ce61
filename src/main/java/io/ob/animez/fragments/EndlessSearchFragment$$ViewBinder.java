/*
 * ButterKnife binder that fills mTextProvider from the required textProvider view on bind and sets
 * it back to null on unbind.
 */
package io.ob.animez.fragments;

import butterknife.ButterKnife;

import io.ob.animez.R;

public class EndlessSearchFragment$$ViewBinder<T extends EndlessSearchFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTextProvider = finder.findRequiredView(source, R.id.textProvider, "field 'mTextProvider'");
  }

  public void unbind(T target) {
    target.mTextProvider = null;
  }
}
