/*
 * Runs one of two teardown jobs, picked by the type code fixed at construction. Type 0 releases a
 * Surface and then its SurfaceTexture. Any other code closes a camera handle and, if the session
 * manager still maps that handle to an output surface, detaches that surface from the session's
 * surface processor.
 */
package camera;

import processing.CameraHandle;
import processing.SessionManager;
import processing.SurfaceRequestProcessor;

import app.dates.FrameEvent;
import app.dates.ReleaseEvent;

import pool.Consumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class CameraCloseAction implements Consumer {

  public final int type;
  public final Object object;
  public final Object object2;

  public CameraCloseAction(int x, Object object, Object object2) {
    this.type = x;
    this.object = object;
    this.object2 = object2;
  }

  @Override
  public final void accept(Object object) {
    // The meaning of object and object2 follows type, so a pair that doesn't match the code fails
    // here with ClassCastException.
    switch (type) {
      case 0:
        final ReleaseEvent requestOutput = (ReleaseEvent) object;
        ((Surface) this.object).release();
        ((SurfaceTexture) this.object2).release();
        break;
      default:
        final FrameEvent report = (FrameEvent) object;
        final SessionManager sessionManager = (SessionManager) this.object;
        final CameraHandle camera = (CameraHandle) this.object2;
        camera.close();
        // remove also drops the mapping, so closing the same handle again finds null and skips the
        // processor.
        final Surface surface = (Surface) sessionManager.outputSurfaces.remove(camera);
        if (surface != null) {
          final SurfaceRequestProcessor surfaceProcessor = sessionManager.surfaceProcessor;
          surfaceProcessor.checkInitialized(true);
          surfaceProcessor.checkThread();
          surfaceProcessor.removeSurface(surface, true);
        }
        break;
    }
  }
}
