/*
 * Pager adapter that shows one face record per page. For each position it inflates a layout, loads
 * the scene picture and the face thumbnail into DecryptImageView, and fills in the time and
 * location text. The face list is the one passed in by the caller, so getCount follows changes
 * made to it. Each created page view is also added to views.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.drawee.view.DecryptImageView;

import java.util.ArrayList;
import java.util.List;

public class FaceViewPagerAdapter extends BasePagerAdapter {

    private Context context;
    private List<FacePhotoItem> faces;
    private List<View> views;

    public FaceViewPagerAdapter(Context context, List<FacePhotoItem> faces) {
        this.faces = faces;
        this.context = context;
        views = new ArrayList<>();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.camera_item_face_list_viewpager, null);
        DecryptImageView faceImage = view.findViewById(R.id.iv_face_item_viewpager_bg);
        DecryptImageView faceThumbImage = view.findViewById(R.id.iv_face_item_viewpager_profile);
        TextView timeView = view.findViewById(R.id.tv_face_item_vipager_time);
        TextView locView = view.findViewById(R.id.tv_face_item_vipager_location);
        FacePhotoItem item = faces.get(position);
        // Precondition: getEncryption must return a fastjson JSONObject or null.
        JSONObject extras = (JSONObject) item.getEncryption();

        if (extras != null) {
            // With encryption info but no key, both paths are loaded as plain URIs. With a key,
            // the key's bytes in the platform default charset are used to load both images
            // encrypted.
            String key = extras.get("key") != null ? extras.get("key").toString() : null;
            if (key == null) {
                try {
                    faceImage.setImageURI(item.getScenePath());
                    faceThumbImage.setImageURI(item.getFacePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                faceImage.setEncryptedImageURI(item.getScenePath(), key.getBytes());
                faceThumbImage.setEncryptedImageURI(item.getFacePath(), key.getBytes());
            }
        } else {
            // Without encryption info, each path is parsed into a Uri. If parsing throws, the
            // error is printed and a null Uri is set.
            Uri uri = null;
            try {
                uri = Uri.parse(item.getScenePath());
            } catch (Exception e) {
                e.printStackTrace();
            }

            faceImage.setImageURI(uri);

            Uri profileUri = null;
            try {
                profileUri = Uri.parse(item.getFacePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            faceThumbImage.setImageURI(profileUri);
        }

        // createTime is read as seconds and multiplied by 1000 for milliseconds; for example,
        // "120" becomes 120000.
        timeView.setText(DateUtils.formatDateTime(Long.parseLong(item.getCreateTime()) * 1000));
        locView.setText(item.getLocation());

        views.add(view);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return faces.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page from the container only, and the view stays in the views list.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
