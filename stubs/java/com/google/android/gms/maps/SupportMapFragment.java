// Stand-in for the Google Maps SDK (play-services-maps): its served client draws the map in the Play services app,
// which the host does not have; only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fragment that shows the map: here the camera's centre and zoom as text, with a view for each
 * gesture (move the map to a point, zoom in, zoom out). The map is handed out once the view exists.
 */
public class SupportMapFragment extends androidx.fragment.app.Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    /**
     * No thread check here; the library throws unless this is called on the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (getView() != null) {
            onViewCreated(getView(), null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView camera = new TextView(context);
        root.addView(camera);
        map.shown = () -> camera.setText(String.format(Locale.US, "Map centre %.5f, %.5f, zoom %.2f",
                map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude, map.getCameraPosition().zoom));
        EditText point = new EditText(context);
        point.setHint("Latitude, longitude");
        root.addView(point);
        root.addView(gesture(context, "Move the map", () -> {
            String[] parts = point.getText().toString().split(",");
            try {
                move(new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())), 0);
            } catch (RuntimeException e) {
                // not a point: the map stays
            }
        }));
        // Buttons replace the library's pinch gestures; zooming in from 20.8 asks for 21.3, which
        // the posted run clamps to 21.
        root.addView(gesture(context, "Zoom in", () -> move(map.getCameraPosition().target, 0.5f)));
        root.addView(gesture(context, "Zoom out", () -> move(map.getCameraPosition().target, -0.5f)));
        return root;
    }

    private void move(LatLng target, float zoomBy) {
        CameraPosition now = map.getCameraPosition();
        map.moveCamera(new CameraUpdate(new CameraPosition(target, now.zoom + zoomBy, 0, 0)));
    }

    private static Button gesture(Context context, String text, Runnable action) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        return button;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : ready) {
            callback.onMapReady(map);
        }
        map.shown.run();
    }
}
