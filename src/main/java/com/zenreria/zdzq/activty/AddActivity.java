/*
 * Adds or edits one record in a two-level LitePal catalogue, either an LxModel or an mModel,
 * chosen by the int extra type. Types 0 and 2 create a record under the parent whose id comes in
 * the id extra, and types 1 and 3 load the record with that id and overwrite it. Taps on the image
 * or the add button only store a code in pendingAction and call showInterstitialAd. The chosen
 * work runs later in onLayoutReady, which reads that code. saveData reads the shared state: type,
 * the picked image path and the two text fields.
 */
package com.zenreria.zdzq.activty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenreria.pickmedialib.PickerMediaContract;
import com.zenreria.pickmedialib.PickerOptions;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.entity.LxModel;
import com.zenreria.zdzq.entity.mModel;
import com.zenreria.zdzq.util.PermissionHelper;
import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lib.permission.util.PermissionChecker;

import org.litepal.LitePal;

@RequiresApi(api = Build.VERSION_CODES.N)
public class AddActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.add_name)
    EditText addName;
    @BindView(R.id.add_total)
    EditText addTotal;
    @BindView(R.id.add)
    QMUIAlphaImageButton add;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    /**
     * Stays -1 until initViews reads the extra. A missing extra gives 0, the add-LxModel case. A
     * value outside 0 to 3 sets no title, and saveData then returns without saving.
     */
    private int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addbox;
    }

    @Override
    protected void initViews() {
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                topbar.setTitle("添加类型");
                break;
            case 1:
                topbar.setTitle("修改类型");
                // The edit cases prefill imagePath from the stored record, so the image check in
                // onClick passes without picking a new picture.
                LxModel lxModel = LitePal.find(LxModel.class, getIntent().getLongExtra("id", 0));
                imagePath = lxModel.img;
                Glide.with(mContext).load(imagePath).into(img1);
                addName.setText(lxModel.title);
                addTotal.setText(lxModel.content);

                break;
            case 2:
                topbar.setTitle("添加家具");
                break;
            case 3:
                topbar.setTitle("修改家具");
                mModel model = LitePal.find(mModel.class, getIntent().getLongExtra("id", 0));
                imagePath = model.img;
                Glide.with(mContext).load(imagePath).into(img1);
                addName.setText(model.title);
                addTotal.setText(model.content);

                break;
        }

        topbar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        // Registered once here and shared by both launch paths in onLayoutReady. The options there
        // cap the pick at one image, so only item 0 of a successful result is read. A cancelled
        // pick leaves the previous imagePath untouched.
        pickLauncher = registerForActivityResult(new PickerMediaContract(),
                result -> {
                    if (result.isSuccess()) {
                        imagePath = result.getItems().get(0).getPath();
                        Glide.with(mContext).load(imagePath).into(img1);
                    }
                });
        showBannerAds(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // pendingAction starts at -1, which matches neither case, so nothing runs until
                // onClick has set 0 or 1.
                switch (pendingAction) {
                    case 0:
                        saveData();
                        break;
                    case 1:
                        // The picker opens at once only when MANAGE_EXTERNAL_STORAGE is held.
                        // Otherwise READ_MEDIA_IMAGES is requested with the shown reason, and the
                        // picker opens only from onGranted, so a refusal opens nothing.
                        if (PermissionChecker.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                            PickerOptions options = new PickerOptions();
                            options.setImageOnly();
                            options.setMaxCount(1);
                            pickLauncher.launch(options);
                        } else {
                            PermissionHelper.request(mContext, "读取权限，用于文件选择", new PermissionHelper.Callback() {
                                @Override
                                public void onGranted() {
                                    PickerOptions options = new PickerOptions();
                                    options.setImageOnly();
                                    options.setMaxCount(1);
                                    pickLauncher.launch(options);
                                }
                            }, Manifest.permission.READ_MEDIA_IMAGES);
                        }

                        break;
                }
            }
        });
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // For types 0 and 2 the id is the parent's id, written into the new record's link field.
        // For types 1 and 3 it is the id of the record to update. Appending an empty string turns
        // each Editable into a plain String.
        long id = getIntent().getLongExtra("id", 0);
        switch (type){
            case 0:
                LxModel lxModel = new LxModel();
                lxModel.fgmodel_id=id;
                lxModel.title=addName.getText()+"";
                lxModel.content=addTotal.getText()+"";
                lxModel.img=imagePath;
                lxModel.save();
                break;
            case 1:
                LxModel lxModel1 = LitePal.find(LxModel.class, id);
                lxModel1.title=addName.getText()+"";
                lxModel1.content=addTotal.getText()+"";
                lxModel1.img=imagePath;
                lxModel1.save();
                break;
            case 2:
                mModel model = new mModel();
                model.lxmodel_id=id;
                model.title=addName.getText()+"";
                model.content=addTotal.getText()+"";
                model.img=imagePath;
                model.save();
                break;
            case 3:
                mModel model1 = LitePal.find(mModel.class, id);
                model1.title=addName.getText()+"";
                model1.content=addTotal.getText()+"";
                model1.img=imagePath;
                model1.save();
                break;
            // An unknown type returns before the toast and finish, so the screen stays open and
            // nothing is saved.
            default:
                return;
        }
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 要选择的照片
     */
    private ActivityResultLauncher<PickerOptions> pickLauncher;
    /**
     * Holds the picked image path, or the stored path in the edit cases. It is null until one of
     * these is set, and onClick treats that as a missing image.
     */
    private String imagePath;
    //需要执行的动作
    private int pendingAction = -1;

    @OnClick({R.id.img1, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img1:
                pendingAction = 1;
                break;
            case R.id.add:
                // Only the image and the name are required, so addTotal may be saved as an empty
                // string. A failed check returns before the interstitial and before pendingAction
                // changes.
                if (TextUtils.isEmpty(imagePath)) {
                    showErrorTip(topbar,"请先添加图片");
                    return;
                }
                if (TextUtils.isEmpty(addName.getText()+"")){
                    showErrorTip(topbar,"请先输入名称");
                    return;
                }
                pendingAction = 0;
                break;
            default:
                return;
        }
        // Reached only after pendingAction is set. The save or the pick itself waits for
        // onLayoutReady.
        showInterstitialAd();
    }

    /**
     * type is 0 to 3 and id is the record or parent id. A boxed Long is stored as a
     * Serializable extra, and getLongExtra reads it back; a null id reads back as 0.
     */
    public static void start(Context con,int type,Long id){
        Intent intent = new Intent(con,AddActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        con.startActivity(intent);
    }
}
