// Stand-in for CameraX's UseCase (shortened name CameraFragment uses).
package b.e.b;

/**
 * One camera use case (preview, image capture).
 */
public abstract class j3 {
    protected j3() {
    }
}
