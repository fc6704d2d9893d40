/*
 * Fragment lifecycle stages that dispatchers route to listener and log filtrators.
 */
package unnamed

/**
 * Fragment Stage
 */
enum class FragmentStage {
  ON_ATTACH,
  ON_CREATE,
  ON_CREATE_VIEW,
  ON_VIEW_CREATED,
  ON_ACTIVITY_CREATED,
  ON_START,
  ON_RESUME,
  ON_PAUSE,
  ON_STOP,
  ON_DESTROY_VIEW,
  ON_DESTROY,
  ON_DETACH
}
