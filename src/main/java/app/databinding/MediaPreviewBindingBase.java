/*
 * Abstract binding for the media preview screen: it receives the banner container, the delete,
 * save and share icons, a background view and a ViewPager2. It keeps the banner container and
 * background view as non-null fields, and the component, root and field count go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class MediaPreviewBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final View backgroundView;

  public MediaPreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView ivDelete, ImageView ivSave, ImageView ivShare,
      View backgroundView, ViewPager2 mediaPreviewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.backgroundView = backgroundView;
  }
}
