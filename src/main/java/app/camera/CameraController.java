/*
 * Configures CameraX preview, still-capture and frame-analysis use cases for a PreviewView and
 * binds them to the activity's lifecycle. The public fields are filled in from outside:
 * cameraProvider and lensFacing must be set before startCamera runs, which ProviderReadyRunnable
 * does once the provider future completes. startCamera derives one aspect ratio and one rotation
 * from the view's display and gives all three use cases the same values.
 */
package app.camera;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraController { 
    
    public PreviewView previewView;
    public Context context;
    public ExecutorService executor;
    public ProcessCameraProvider cameraProvider;
    public ImageCapture.OnImageSavedCallback saveCallback;
    public ViewGroup parent;
    public Preview preview;
    public int lensFacing;
    public Camera camera;
    public ImageCapture imageCapture;
    public ImageAnalysis imageAnalysis;
    /**
     * Left null, startCamera installs one that ignores every frame, so set it beforehand to
     * receive frames.
     */
    public ImageAnalysis.Analyzer analyzer;
    
    public CameraController(@NonNull PreviewView previewView, @NonNull Context context) {
        this.previewView = previewView;
        this.context = context;
        // A single thread means analyzer calls run one at a time.
        this.executor = Executors.newSingleThreadExecutor();
    }
    
    public final void startCamera() {
        if (previewView == null)
            return;
        if (context == null)
            return;
        // Without a provider the call does nothing, so it only works once the provider future has
        // resolved.
        if (cameraProvider == null)
            return;
        DisplayMetrics metrics = new DisplayMetrics();
        // getDisplay is null while the view is detached, so the view must already be attached to a
        // window.
        previewView.getDisplay().getRealMetrics(metrics);
        int rotation = previewView.getDisplay().getRotation();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // Long side over short side, so orientation doesn't matter: 2340x1080 gives about 2.17,
        // which is 0.39 from 16:9 and 0.83 from 4:3, so 16:9 is chosen; a tie picks 4:3.
        double ratio = Math.max(w, h) / (double) Math.min(w, h);
        int aspect;
        // Pick whichever of 4:3 and 16:9 is closer to the display's ratio.
        if (Math.abs(ratio - 4.0 / 3) <= Math.abs(ratio - 16.0 / 9))
            aspect = AspectRatio.RATIO_4_3;
        else
            aspect = AspectRatio.RATIO_16_9;
        CameraSelector selector = (new CameraSelector.Builder())
        .requireLensFacing(lensFacing)
        .build();
        preview = (new Preview.Builder())
        .setTargetAspectRatio(aspect)
        .setTargetRotation(rotation)
        .build();
        imageCapture = (new ImageCapture.Builder())
        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        .setTargetAspectRatio(aspect)
        .setTargetRotation(rotation)
        .build();
        imageAnalysis = (new ImageAnalysis.Builder())
        .setTargetAspectRatio(aspect)
        .setTargetRotation(rotation)
        .build();
        if (analyzer == null)
            analyzer = new ImageAnalysis.Analyzer() {
              @Override
              public final void analyze(@NonNull ImageProxy image) {
              }
            }
        ;
        imageAnalysis.setAnalyzer(executor, analyzer);
        // Clears any earlier binding so a repeated call replaces the use cases instead of adding
        // more.
        cameraProvider.unbindAll();
        // context must be an AppCompatActivity or the cast throws; its lifecycle then opens and
        // closes the camera.
        camera = cameraProvider.bindToLifecycle((AppCompatActivity) context, selector, preview, imageCapture, imageAnalysis);
        preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
    }
}
