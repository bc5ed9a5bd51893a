package com.ixlelia.nb.ui.fragment.info;

import com.bm.library.PhotoView;
import com.ixlelia.nb.widgets.ActionSheetDialog;

/**
 * Either action-sheet item opens the cropper for the same photo view; the clicked position is
 * ignored.
 */
class PhotoSourceListener implements ActionSheetDialog.OnItemClickListener {
    final RealNameFragment fragment;
    final PhotoView photoView;

    PhotoSourceListener(RealNameFragment fragment, PhotoView photoView) {
        this.fragment = fragment;
        this.photoView = photoView;
    }

    @Override
    public void onItemClick(int position) {
        fragment.openImageCropActivity(photoView, fragment.photoInfo);
    }
}
