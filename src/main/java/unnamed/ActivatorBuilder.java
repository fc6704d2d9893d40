package unnamed;

/** The pairing builder under the name the lightning binding uses: ActivatorBuilder2 itself. */
public class ActivatorBuilder extends ActivatorBuilder2 {
}
