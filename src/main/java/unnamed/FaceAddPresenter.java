/*
 * Drives the screen that steps through unconfirmed faces one page at a time, sharing a
 * FaceRecordModel between the pager, the progress line and the network calls. loadNewFaceList
 * fetches the list for the current family and stores it in the model. bindPager builds the adapter
 * from whatever faces the model holds when it is called. Page changes update the model's current
 * index, which respondToAdd reads to choose the face to accept or reject, and the view advances
 * after a successful reply.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.uiview.view.ProgressLine;
import com.tuya.smart.ipc.recognition.bean.FacePhoto;
import com.tuya.smart.ipc.recognition.view.IFaceAddView;
import com.tuya.smart.ipc.recognition.widget.AddFaceItemViewPager;

import java.util.ArrayList;

/**
 * 添加照片中间层
 */
public class FaceAddPresenter extends BasePresenter {
    private FaceRecordModel faceRecordModel;
    private IFaceAddView view;
    private Context context;

    public FaceAddPresenter(final Context context, final IFaceAddView view) {
        super(context);
        this.context = context;
        this.view = view;
        // mHandler comes from BasePresenter, and the model posts its messages through it.
        faceRecordModel = new FaceRecordModel(context, mHandler);
    }

    public void bindPager(AddFaceItemViewPager addFaceItemViewPager, final ProgressLine progressLine) {
        FaceViewPagerAdapter adapter = new FaceViewPagerAdapter(context, faceRecordModel.getFaces());
        addFaceItemViewPager.setCanScroll(false);
        addFaceItemViewPager.setAdapter(adapter);
        // The view counts from 1 while the model index counts from 0, so index 0 is shown as
        // position 1.
        view.showFacePosition(faceRecordModel.getSafeFaceCount(), faceRecordModel.getCurIndex() + 1);
        addFaceItemViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions start at 0. For example, position 2 is shown as 3, moves the
                // progress line to 3, and is stored in the model as 2.
                int curr = position + 1;
                L.i("onPageSelected", curr + "");
                progressLine.setTarget(curr);
                view.showFacePosition(faceRecordModel.getSafeFaceCount(), curr);
                faceRecordModel.setCurIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The progress line's total comes from getFaceCount, while the position label uses
        // getSafeFaceCount.
        progressLine.setSum(faceRecordModel.getFaceCount());
    }

    /**
     * 初始化待添加面部列表
     */
    public void loadNewFaceList() {
        new AiFaceBusiness().getUnconfirmedFaces(HomeUtils.getFamilyId(), new Business.ResultListener<ArrayList<FacePhoto>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<FacePhoto> facePhotos, String s) {
                L.i("initNewFaceList", "failed");
                view.showRequestFailed();
                // A failed load reports the error and then leaves the screen through goBack.
                goBack();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<FacePhoto> facePhotos, String s) {
                L.i("initNewFaceList", "Success");
                // The model's list is replaced with the server result before the view is told to
                // show it.
                faceRecordModel.setFaces(facePhotos);
                view.showNewFaces();
            }
        });
    }

    public void respondToAdd(final boolean isAdd) {
        int responSign;
        // The request sends 1 for accept and 2 for reject.
        if (isAdd) {
            responSign = 1;
        } else {
            responSign = 2;
        }
        // When getCurrentDevName is empty, no request is sent and the view moves straight to the
        // next face.
        if (TextUtils.isEmpty(faceRecordModel.getCurrentDevName())) {
            view.showNextFace();
            return;
        }
        // Reads the face at the model's current index, which onPageSelected keeps in step with the
        // pager. An empty list or an out-of-range index throws here.
        String faceId = faceRecordModel.getFaces().get(faceRecordModel.getCurIndex()).getId();
        // The view advances only on success, so a failed request leaves the same face showing.
        new AiFaceBusiness().confirmFace(HomeUtils.getFamilyId(), faceId, responSign, "", "", new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                L.i("aggreeOrRefuseAdd", "Failed");
                view.showRequestFailed();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                L.i("aggreeOrRefuseAdd", "Success");
                view.showNextFace();
            }
        });
    }

    /**
     * The load-failure path and outside callers both close the screen through this one method.
     */
    public void goBack() {
        view.goBack();
    }
}
