package unnamed

/**
 * List item bean holding an optional head-photo URL.
 */
class HeadPhotoBean : BaseItemBean() {
    var photoUrl: String? = null
}
