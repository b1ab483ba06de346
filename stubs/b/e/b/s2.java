// Stand-in for CameraX's Preview use case (shortened name CameraFragment and TorchToggleListener use); holds the torch state.
package b.e.b;

/**
 * The preview use case. Its camera control switches the torch.
 */
public final class s2 extends j3 {
    private final CameraControl control = new CameraControl();

    public s2() {
    }

    /**
     * The control of the camera this preview is bound to.
     */
    public CameraControl o() {
        return control;
    }

    /**
     * Camera control: the torch, off until switched on.
     */
    public static final class CameraControl {
        private boolean torchOn;

        CameraControl() {
        }

        /** Whether the torch is on. */
        public boolean i() {
            return torchOn;
        }

        /** Switches the torch on or off. */
        public void g(boolean on) {
            // Only stores the flag, while the real camera control switches the camera's flash.
            torchOn = on;
        }
    }
}
