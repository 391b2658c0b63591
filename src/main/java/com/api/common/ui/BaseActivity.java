/*
 * Shared activity base: onCreate inflates the binding, installs its root as the content view, then
 * hands the binding to initView and, if that allows, to loadData, so subclasses override those two
 * hooks instead of onCreate. The binding lives in one private field, so getBinding is only usable
 * after onCreate has run.
 */
package com.api.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.api.common.categories.AppCompatActivitysKt;

/**
 * Inflates VB (the subclass's ViewBinding type argument) as the content view, then runs
 * initView and, when it returns true, loadData.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
  /**
   * Assigned in onCreate; before that the getter returns null.
   */
  private VB binding;

  @NonNull
  public VB getBinding() {
    return binding;
  }

  @NonNull
  public Context getContext() {
    return this;
  }

  @NonNull
  public AppCompatActivity getActivity() {
    return this;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = AppCompatActivitysKt.viewBindingInflate(this, 0);
    setContentView(binding.getRoot());
    // initView runs after setContentView, so the views it receives are already in the content
    // view.
    if (initView(binding, savedInstanceState)) {
      loadData();
    }
  }

  /**
   * Sets up the views; returning false skips loadData.
   */
  public boolean initView(@NonNull VB binding, @Nullable Bundle savedInstanceState) {
    return true;
  }

  /**
   * Loads the screen's data after initView; the base screen has none to load.
   */
  public void loadData() {
  }

  /**
   * The action bar's up arrow (see showWhiteBack) acts as a back press.
   */
  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Routing through the dispatcher lets registered back callbacks intercept the press before
      // the activity finishes.
      getOnBackPressedDispatcher().onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
