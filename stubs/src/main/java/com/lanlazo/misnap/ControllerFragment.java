/*
 * Stand-in for the capture library's camera fragment (not served): the base of a capture screen. On resume it reads
 * the job settings the activity was started with ("misnap.lanlazo.com.JobSettings"), opens the camera they ask for
 * (MiSnapCameraManager, over the phone's camera stand-in), lets the screen set up its controller
 * (initializeController) and starts the preview; a CaptureCurrentFrameEvent takes the current frame as the picture;
 * on pause it stops the camera (deinit). An error state is told to the capture's parts as a ShutdownEvent.
 */
package com.lanlazo.misnap;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lanlazo.misnap.camera.MiSnapCameraManager;
import com.lanlazo.misnap.events.CaptureCurrentFrameEvent;
import com.lanlazo.misnap.events.ShutdownEvent;
import com.lanlazo.misnap.params.CameraParamMgr;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class ControllerFragment extends Fragment {
    private static final int SHUTDOWN_ERROR = 1;

    protected MiSnapCameraManager cameraMgr;
    protected CameraParamMgr camParamsMgr;
    protected final List<String> mWarnings = new ArrayList<>();

    /** Sets up what takes the camera's frames; the camera is open (or null) when it is called. */
    public abstract void initializeController();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        camParamsMgr = new CameraParamMgr(jobSettings());
        cameraMgr = new MiSnapCameraManager(requireContext(), camParamsMgr.getUseFrontCamera() == 1);
        initializeController();
        cameraMgr.startPreview();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        deinit();
        super.onPause();
    }

    /** Stops the camera. */
    public void deinit() {
        if (cameraMgr != null) {
            cameraMgr.release();
        }
    }

    /** Ends the capture with the error [reason] (a "RESULT_ERROR_…" code). */
    public void handleErrorState(String reason) {
        Log.e("ControllerFragment", "Error state: " + reason);
        EventBus.getDefault().post(new ShutdownEvent(SHUTDOWN_ERROR, reason));
    }

    /** The capture's base MIBI record: its result code and warnings. */
    public String buildMibiData(String resultCode) {
        try {
            return new JSONObject().put("ResultCode", resultCode).put("Warnings", new org.json.JSONArray(mWarnings)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CaptureCurrentFrameEvent event) {
        if (cameraMgr != null) {
            cameraMgr.takePicture();
        }
    }

    private JSONObject jobSettings() {
        String settings = requireActivity().getIntent().getStringExtra("misnap.lanlazo.com.JobSettings");
        try {
            return new JSONObject(settings == null ? "" : settings);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
