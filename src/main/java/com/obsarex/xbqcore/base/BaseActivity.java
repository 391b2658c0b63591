/*
 * Gives each activity a ViewBinding without the subclass writing any inflate code. onCreate
 * inflates getLayoutId into the window's content frame. It then finds the binding class by
 * reflection over the generic superclass chain and calls that class's static bind on the inflated
 * root. viewBinding is assigned before initView and initObservers run, so both may use it.
 */
package com.obsarex.xbqcore.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Sets {@link #getLayoutId()} as the content, binds it to {@link #viewBinding} through VB's static
 * bind(View), then calls {@link #initView()} and {@link #initObservers()}.
 *
 * @param <VB> the binding of getLayoutId(), named by the subclass's generic superclass
 * @param <VM> the page's view model type
 */
public abstract class BaseActivity<VB extends ViewBinding, VM extends ViewModel> extends AppCompatActivity {
    protected VB viewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // setContentView puts the inflated layout inside android.R.id.content, so the first child
        // is the layout's own root, which is the view bind expects.
        ViewGroup content = findViewById(android.R.id.content);
        viewBinding = bind(content.getChildAt(0));
        initView();
        initObservers();
    }

    @SuppressWarnings("unchecked")
    private VB bind(View root) {
        Class<?> bindingClass = bindingClass();
        try {
            // bind is static, so invoke gets a null receiver.
            return (VB) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(bindingClass.getName() + " has no public static bind(View)", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Passes on what bind itself threw unchanged, such as the NullPointerException a
            // binding raises for a missing view id; checked causes are wrapped instead.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }

    /** The first ViewBinding class found in the type arguments up the superclass chain. */
    private Class<?> bindingClass() {
        // Walks from the concrete class up to, but not including, BaseActivity. Example: for Foo
        // extends BaseActivity<XbqActivityWebBinding, EmptyViewModel>, Foo's generic superclass
        // yields XbqActivityWebBinding at once. For a generic middle class whose argument is still
        // a type variable, that argument is no Class and is skipped, and the search goes on to the
        // next superclass.
        for (Class<?> c = getClass(); c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // The first argument that is a ViewBinding class wins, whatever its position among
                // the type arguments.
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<?>) arg;
                }
            }
        }
        throw new IllegalStateException(getClass().getName() + " names no ViewBinding class in its superclasses");
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /** Called once the content is bound. */
    protected abstract void initView();

    /** Called after {@link #initView()}, to subscribe to data. */
    protected abstract void initObservers();
}
