/*
 * Lets a RecyclerView row get its ViewBinding without naming the binding class. The constructor
 * reads the item view's tag, and bindingClassName turns it into a class name in the package of
 * this library's R. bind then loads that class by reflection and calls its static bind on the
 * view. Any mismatch therefore fails in the constructor, while the holder is being created.
 */
package com.obsarex.xbqcore.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsarex.xbqcore.R;

import java.lang.reflect.InvocationTargetException;

/**
 * Holds an item view and its binding. As with data binding, the layout's root carries the tag
 * "layout/&lt;layout name&gt;_0"; the holder binds the view with the matching class of this library's
 * databinding package, e.g. layout/xbq_rv_common_product_0 gives XbqRvCommonProductBinding.
 */
public class BindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public final VB viewBinding;

    public BindingViewHolder(@NonNull View itemView) {
        super(itemView);
        viewBinding = bind(itemView);
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB bind(View view) {
        String className = bindingClassName(view.getTag());
        try {
            return (VB) Class.forName(className).getMethod("bind", View.class).invoke(null, view);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalArgumentException("No binding " + className + " for tag " + view.getTag(), e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Exceptions thrown inside the binding's bind, such as a missing required view,
            // surface as they are rather than inside InvocationTargetException.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }

    /** "layout/xbq_rv_common_product_0" -> "com.obsarex.xbqcore.databinding.XbqRvCommonProductBinding". */
    static String bindingClassName(Object tag) {
        // A null tag becomes the empty string and so fails the prefix check below.
        String text = tag == null ? "" : tag.toString();
        if (!text.startsWith("layout/") || !text.endsWith("_0")) {
            throw new IllegalArgumentException("Item root needs the tag layout/<layout name>_0, found: " + tag);
        }
        // The checks above ensure the end index is never before the start, because "layout/"
        // cannot overlap "_0". A tag of layout/_0 gives an empty layout name and so a class named
        // just Binding.
        String layout = text.substring("layout/".length(), text.length() - "_0".length());
        String rName = R.class.getName();
        // The package is R's package, e.g. com.obsarex.xbqcore.R gives com.obsarex.xbqcore, so
        // only binding classes in this library's databinding package are found.
        StringBuilder name = new StringBuilder(rName.substring(0, rName.lastIndexOf('.'))).append(".databinding.");
        for (String part : layout.split("_")) {
            // Empty pieces from doubled or edge underscores are skipped, e.g. a__b gives AB; all
            // other characters are kept as they are.
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }
}
