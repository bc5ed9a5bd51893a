package com.ixlelia.nb.ui.fragment.info;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bm.library.PhotoView;
import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.LayoutToolbarBinding;
import com.ixlelia.nb.databinding.RealNameBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.util.ImageLoader;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.vo.AddressVo;
import com.ixlelia.nb.vo.RadioVo;
import com.ixlelia.nb.vo.RealNameInfoVo;
import com.ixlelia.nb.widgets.ActionSheetDialog;
import com.ixlelia.nb.widgets.LoadingHud;
import com.ixlelia.nb.widgets.OptionsDialog;
import com.megvii.licensemanager.Manager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Real-name form: ID-card and face photos, name, card number, education, marriage, region,
 * address and length of stay.
 */
public class RealNameFragment extends BaseFragment<RealNameBinding> implements View.OnClickListener {

    RealNameInfoVo info;
    RealNameHandler handler;
    Manager licenseManager;
    /**
     * The large view inside browserContainer that shows a tapped photo.
     */
    ImageView photoPreview;

    List<RadioVo> educationOptions;
    List<RadioVo> marriageOptions;
    List<RadioVo> liveTimeOptions;
    int educationIndex;
    int marriageIndex;
    int liveTimeIndex;
    int educationValue;
    int marriageValue;
    int liveTimeValue;

    List<AddressVo> addressList;
    int provinceIndex;
    int cityIndex;
    int areaIndex;
    int provinceId;
    int cityId;
    int areaId;

    String userName;
    String cardNo;
    String address;
    boolean cardNoValid;
    boolean addressValid;
    boolean regionValid;
    boolean userNameValid;
    boolean faceUploaded;
    boolean frontUploaded;
    boolean backUploaded;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name;
    }

    @Override
    protected LayoutToolbarBinding provideToolbarBinding() {
        return binding.toolbar;
    }

    @Override
    protected void initViews() {
        binding.setFragment(this);
        toolbar.setTitleWithListener(getArguments().getString("page_title"), new RealNameExitClickListener(this));
        handler = new RealNameHandler(this);

        photoPreview = new ImageView(activity);
        binding.browserContainer.addView(photoPreview);
        binding.browserContainer.setOnClickListener(this);

        // userNameValid follows the name, regionValid the region label.
        binding.userNameInput.addTextChangedListener(new RealNameUserNameWatcher(this));
        binding.cardNoInput.addTextChangedListener(new RealNameIdCardWatcher(this));
        binding.addressInput.addTextChangedListener(new RealNameAddressWatcher(this));
        binding.addressLabel.addTextChangedListener(new RealNameRegionWatcher(this));
        updateSubmitState();

        loadInfo(null);
    }

    @Override
    public boolean onBackPressed() {
        new RealNameExitClickListener(this).onClick(null);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.browserContainer) {
            binding.browserContainer.setVisibility(View.GONE);
        } else if (v == binding.facePhoto) {
            showPhotoSheet(binding.facePhoto, 100);
        } else if (v == binding.idFrontPhoto) {
            showPhotoSheet(binding.idFrontPhoto, 101);
        } else if (v == binding.idBackPhoto) {
            showPhotoSheet(binding.idBackPhoto, 102);
        } else if (v == binding.educationLayout) {
            showOptionPicker(1);
        } else if (v == binding.marriageLayout) {
            showOptionPicker(2);
        } else if (v == binding.liveTimeLayout) {
            showOptionPicker(3);
        } else if (v == binding.addressLayout) {
            loadAddressList();
        } else if (v == binding.submitButton) {
            saveInfo();
        }
    }

    private void loadInfo(Integer pendingId) {
        setLoading(true);
        HttpManager.getApi().queryRealNameInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new RealNameInfoSubscriber(this, activity, pendingId));
    }

    private void loadRegions(boolean reload) {
        HttpManager.getApi().getRegions()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new AddressListSubscriber(this, activity, reload));
    }

    void setLoading(boolean loading) {
        if (loading) {
            LoadingHud.showLoading(activity);
        } else {
            LoadingHud.dismissLoading();
        }
    }

    /**
     * Copies the loaded info into the fields the pickers, the exit check and submit use, then
     * fetches the regions to show the saved one.
     */
    void setupFormFields() {
        userName = info.getUserName();
        cardNo = info.getUserCardNo();
        address = info.getUserAddress();
        educationValue = info.getUserEducation();
        marriageValue = info.getUserMarriage();
        liveTimeValue = info.getLengthOfStay();
        educationIndex = indexOfValue(educationOptions, educationValue);
        marriageIndex = indexOfValue(marriageOptions, marriageValue);
        liveTimeIndex = indexOfValue(liveTimeOptions, liveTimeValue);
        provinceId = info.getUserProvince();
        cityId = info.getUserCity();
        areaId = info.getUserArea();
        loadRegions(false);
    }

    void setDropdownValue(List<RadioVo> options, TextView label, int value) {
        for (RadioVo option : options) {
            if (option.getValue() == value) {
                label.setText(option.getName());
            }
        }
    }

    /**
     * Opens the picker (1 education, 2 marriage, 3 length of stay) that was asked for before the
     * info, which carries the option lists, had loaded.
     */
    void applyPendingSelection(Integer which) {
        showOptionPicker(which);
    }

    private void showOptionPicker(int which) {
        if (info == null) {
            loadInfo(which);
            return;
        }
        switch (which) {
            case 1:
                showOptions(educationOptions, educationIndex, new EducationPickListener(this));
                break;
            case 2:
                showOptions(marriageOptions, marriageIndex, new MarriagePickListener(this));
                break;
            case 3:
                showOptions(liveTimeOptions, liveTimeIndex, new LiveTimePickListener(this));
                break;
        }
    }

    private void showOptions(List<RadioVo> options, int index, OnOptionsSelectListener listener) {
        new OptionsDialog<RadioVo>(activity)
                .setOptions(options)
                .setSelectedIndexes(index)
                .showPicker(listener);
    }

    /**
     * Opens the region picker; without the region tree it fetches it first and comes back here.
     */
    void loadAddressList() {
        if (addressList == null) {
            loadRegions(true);
            return;
        }
        List<List<AddressVo>> cityList = new ArrayList<>();
        List<List<List<AddressVo>>> areaList = new ArrayList<>();
        for (AddressVo province : addressList) {
            cityList.add(province.getChilder());
            List<List<AddressVo>> areas = new ArrayList<>();
            for (AddressVo city : province.getChilder()) {
                areas.add(city.getChilder());
            }
            areaList.add(areas);
        }
        new OptionsDialog<AddressVo>(activity)
                .setOptionsData(addressList, cityList, areaList)
                .setSelectedIndexes(provinceIndex, cityIndex, areaIndex)
                .showPicker(new AddressPickerListener(this, cityList, areaList));
    }

    /**
     * Finds the saved province, city and area in the tree, keeps their positions for the picker
     * and joins their names.
     */
    String buildAddressText(List<AddressVo> provinces) {
        provinceIndex = indexOfId(provinces, provinceId);
        AddressVo province = provinces.get(provinceIndex);
        cityIndex = indexOfId(province.getChilder(), cityId);
        AddressVo city = province.getChilder().get(cityIndex);
        areaIndex = indexOfId(city.getChilder(), areaId);
        return province.getAreaName() + city.getAreaName() + city.getChilder().get(areaIndex).getAreaName();
    }

    private static int indexOfValue(List<RadioVo> options, int value) {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getValue() == value) {
                return i;
            }
        }
        return 0;
    }

    private static int indexOfId(List<AddressVo> regions, int id) {
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    void updateSubmitState() {
        userName = binding.userNameInput.getText().toString();
        binding.submitButton.setEnabled(userNameValid && cardNoValid && addressValid && regionValid
                && faceUploaded && frontUploaded && backUploaded);
    }

    private void showPhotoSheet(PhotoView photoView, int requestCode) {
        new ActionSheetDialog(activity).build()
                .addItem("查看", ActionSheetDialog.SheetItemColor.Blue, new ViewPhotoListener(this, photoView))
                .addItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new DelayedActionListener(this, requestCode))
                .show();
    }

    void showPhoto(PhotoView photoView, ImageView preview) {
        preview.setImageDrawable(photoView.getDrawable());
        binding.browserContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The scans need the scan SDK's online licence; PostDelayedAction takes it with this manager.
     */
    void prepareScan() {
        licenseManager = new Manager(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File photo = ImageLoader.saveCompressedImage(data.getStringExtra("imagePath"), 80);
        try {
            String imageBase64 = Base64.encodeToString(Files.readAllBytes(photo.toPath()), Base64.NO_WRAP);
            HttpManager.getApi().uploadPhoto(requestCode, imageBase64)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new RealNameUploadSubscriber(this, activity, requestCode));
        } catch (IOException e) {
            ToastUtil.showToast("照片读取失败");
        }
    }

    private void saveInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("userCardNo", cardNo);
        params.put("userAddress", address);
        params.put("userEducation", String.valueOf(educationValue));
        params.put("userMarriage", String.valueOf(marriageValue));
        params.put("lengthOfStay", String.valueOf(liveTimeValue));
        params.put("userProvince", String.valueOf(provinceId));
        params.put("userCity", String.valueOf(cityId));
        params.put("userArea", String.valueOf(areaId));
        HttpManager.getApi().saveRealNameInfo(params)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new SaveSuccessSubscriber(this, activity));
    }
}
