package unnamed;

/**
 * Base of the list-like screens with a title bar; the toolbar helpers are those of BaseActivity2.
 */
public abstract class BaseToolbarActivity extends BaseActivity2 {
}
