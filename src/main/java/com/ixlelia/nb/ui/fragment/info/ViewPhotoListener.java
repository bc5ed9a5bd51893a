package com.ixlelia.nb.ui.fragment.info;

import com.bm.library.PhotoView;
import com.ixlelia.nb.widgets.ActionSheetDialog;

/**
 * The "查看" item of a photo's action sheet: shows that photo large in the browser view.
 */
class ViewPhotoListener implements ActionSheetDialog.OnItemClickListener {
    final RealNameFragment fragment;
    final PhotoView photoView;

    ViewPhotoListener(RealNameFragment fragment, PhotoView photoView) {
        this.fragment = fragment;
        this.photoView = photoView;
    }

    @Override
    public void onItemClick(int position) {
        // The item position is ignored; the photo given at construction is shown in the fragment's
        // photoPreview.
        fragment.showPhoto(photoView, fragment.photoPreview);
    }
}
