/*
 * Collects one reimbursement request on a form (a date, an expense type, a description and camera
 * photos) and sends it as a single multipart upload. onViewCreated binds the layout and wires the
 * clicks. The date picker and ChoosingDialog fill date and typeId through listeners, and each
 * camera result appends a Bitmap to photos, which the horizontal list shows. On submit,
 * validateInput must pass first. submitReimbursement then writes each photo to a JPEG file, picks
 * the endpoint that takes exactly that many parts, and enqueues the call held in uploadCall. The
 * callbacks hide the loading state and report success, an expired session or the server's message.
 */
package app.reimbursement

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.BitmapAdapter
import app.binding.ReimbursementFormBinding
import app.model.ErrorResponse
import app.network.ApiService
import app.network.RetrofitProvider
import app.picker.ChoosingDialog
import app.picker.DatePickerDialogFragment
import app.reimburse.ApiResponse as ReimburseResponse
import app.session.AppConstants
import app.session.AttendanceParamKeys
import app.session.BundleKeys
import app.session.DateFormatHolder
import app.session.SessionPrefs.INSTANCE as SessionPrefs
import connectivity.ConnectivityChecker
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.example.sgostarterkit.Activity.LoginsActivity
import com.google.gson.Gson
import com.sgo.starterkit.R
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Form state lives in plain fields, not in the views, so photos, date and typeId keep their values
 * while the fragment instance lives, even across a recreated view. Both loading helpers cast the
 * host to DetailMenuActivity, so this fragment must be shown inside that activity.
 */
class ReimbursementFragment : Fragment() {
    /**
     * Set only in onViewCreated, so any method that touches binding before the view exists throws
     * UninitializedPropertyAccessException. The click handlers and callbacks that read it can only
     * run after that point.
     */
    private lateinit var binding: ReimbursementFormBinding
    /**
     * Null until onViewCreated builds it. onActivityResult dereferences it with !!, so a camera
     * result must arrive after the view has been created.
     */
    private var photoAdapter: BitmapAdapter? = null
    /**
     * The Retrofit call built by the last submit. The matching size branch in submitReimbursement
     * assigns it, enqueue runs it, and onDestroyView cancels it. It stays null until the first
     * submit that has between one and ten photos.
     */
    private var uploadCall: Call<ReimburseResponse>? = null
    /**
     * Photos in capture order. A photo's index here is its part position in the upload and the
     * middle number in its file name. onActivityResult hides the add button when the list reaches
     * ten, which matches the largest endpoint count.
     */
    private val photos = ArrayList<Bitmap>()
    /**
     * The display string from the date picker's startDate, empty until a date is picked.
     * submitReimbursement converts it with displayDateToIso, and the same string is shown in
     * dateText, which validateInput checks.
     */
    private var date = ""
    private var draftTitle = ""
    /**
     * The id chosen in ChoosingDialog, sent as the type part. onChoiceSelected sets it together
     * with the reimbursementNameText label, so the label check in validateInput also stands for
     * this field having been chosen.
     */
    private var typeId = ""
    private var draftNotes = ""

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's external Pictures directory. The
     * name is the current time in milliseconds, the photo's place in photos and "_image.jpg", for
     * example "<millis>_0_image.jpg", so photos saved in the same millisecond keep their own
     * files. The fragment must be attached, because activity!! throws otherwise.
     */
    private fun saveBitmapToFile(bitmap: Bitmap): File? {
        // getExternalFilesDir gives an app-specific folder that needs no storage permission on
        // current Android versions. It can return null when external storage is unavailable, and
        // java.io.File then treats the name alone as a relative path.
        val storageDir = activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // indexOf returns the first matching position, so for a bitmap at index 4 the name gets
        // "_4_". A bitmap that is not in photos gives -1.
        val imageFile = File(storageDir, "${System.currentTimeMillis()}_${photos.indexOf(bitmap)}_image.jpg")

        // The whole JPEG is encoded into memory before the file is opened, so the file is created
        // only after encoding has finished.
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()

        // An IOException is only printed, not rethrown, so the caller still receives the same File
        // object and goes on to build a part from it.
        try {
            val fos = FileOutputStream(imageFile)
            fos.write(byteArray)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return imageFile
    }

    /**
     * Runs only from onSubmitClick, after validateInput has passed. It shows the loading state and
     * builds four text parts. It then writes every photo to disk and creates the call for the
     * current photo count. Finally it fills the text map and enqueues the call, and one of the two
     * callbacks hides the loading state again.
     */
    private fun submitReimbursement() {
        if (ConnectivityChecker.isConnected(activity)) {
            // Shown before files are written and the call is built. onResponse and onFailure each
            // call hideLoading first, so every enqueued request ends the loading state one way or
            // the other.
            showLoading()
            // A new Retrofit instance and service proxy are created on each submit through
            // RetrofitProvider, and no instance is kept between submits.
            val apiService = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService::class.java)

            // Text parts keyed by form field names. It gets its four entries from
            // AttendanceParamKeys just before the call is enqueued.
            val urlParams = HashMap<String, RequestBody>()
            // The session's user id is converted to a string and sent as text/plain.
            val userId = RequestBody.create(
                MediaType.parse("text/plain"),
                SessionPrefs.getUserId().toString()
            )
            // typeId is sent exactly as ChoosingDialog returned it, with no conversion.
            val type = RequestBody.create(
                MediaType.parse("text/plain"),
                typeId
            )
            // This local val shadows the date field, so this.date is needed to read the picker's
            // display string. It is converted by DateFormatHolder before being wrapped as
            // text/plain.
            val date = RequestBody.create(
                MediaType.parse("text/plain"),
                DateFormatHolder.formatter.displayDateToIso(this.date)
            )
            // The description is read from the input at submit time. Edits made after pressing
            // submit are not included.
            val notes = RequestBody.create(
                MediaType.parse("text/plain"),
                binding.descriptionInput.text.toString()
            )

            // Each photo count has its own multipart endpoint
            if (photos.isNotEmpty()) {
                // The count picks the endpoint method: 1 goes to submitReimburse1Photo and 10 to
                // submitReimburse10Photos. For example, 3 photos call submitReimburse3Photos with
                // three parts. Every part uses the same form field name from
                // AttendanceParamKeys.getFileKey(), and parts follow the order of photos.
                if (photos.size == 1) {
                    // With one photo, photos[0] is written to a single file and becomes the only
                    // image part.
                    val fileImage = saveBitmapToFile(photos[0])
                    @Suppress("UNCHECKED_CAST")
                    val bodyImage = if (fileImage != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage
                        )
                        // The part's filename is fileImage.name, the bare name without its
                        // directory, and its field name comes from
                        // AttendanceParamKeys.getFileKey().
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    // Calling the Retrofit interface method only creates the Call; nothing is sent
                    // until enqueue below. The session token is passed as the last argument,
                    // prefixed with "Bearer ".
                    uploadCall = apiService.submitReimburse1Photo(
                        bodyImage,
                        urlParams,
                        "Bearer " + SessionPrefs.getToken()
                    )

                }

                // These size checks are separate ifs, not else-ifs. saveBitmapToFile never changes
                // photos, so the size stays fixed and at most one branch matches per submit. Two
                // photos produce two files, written in list order.
                if (photos.size == 2) {
                    // Both files are written one after the other, before either part is built, and
                    // on the same thread that handled the click.
                    val fileImage0 = saveBitmapToFile(photos[0])
                    val fileImage1 = saveBitmapToFile(photos[1])

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage0 = if (fileImage0 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage0
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage0.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage1 = if (fileImage1 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage1
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage1.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    // bodyImage0 and bodyImage1 are passed in list order, so the first captured
                    // photo is the first part of the request.
                    uploadCall = apiService.submitReimburse2Photos(
                        bodyImage0,
                        bodyImage1,
                        urlParams,
                        "Bearer " + SessionPrefs.getToken()
                    )

                }

                // Three photos: photos[2] is written as fileImage2, which becomes bodyImage2, the
                // third part argument before urlParams.
                if (photos.size == 3) {
                    val fileImage0 = saveBitmapToFile(photos[0])
                    val fileImage1 = saveBitmapToFile(photos[1])
                    val fileImage2 = saveBitmapToFile(photos[2])

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage0 = if (fileImage0 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage0
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage0.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage1 = if (fileImage1 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage1
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage1.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage2 = if (fileImage2 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage2
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage2.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    // The three image parts come first, then urlParams, then the token string.
                    // Every endpoint in this method follows that argument order.
                    uploadCall = apiService.submitReimburse3Photos(
                        bodyImage0,
                        bodyImage1,
                        bodyImage2,
                        urlParams,
                        "Bearer " + SessionPrefs.getToken()
                    )

                }

                // Four photos produce four files named with indices 0 to 3, each wrapped the same
                // way as in the smaller branches.
                if (photos.size == 4) {
                    val fileImage0 = saveBitmapToFile(photos[0])
                    val fileImage1 = saveBitmapToFile(photos[1])
                    val fileImage2 = saveBitmapToFile(photos[2])
                    val fileImage3 = saveBitmapToFile(photos[3])

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage0 = if (fileImage0 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage0
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage0.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage1 = if (fileImage1 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage1
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage1.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage2 = if (fileImage2 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage2
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage2.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage3 = if (fileImage3 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage3
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage3.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    // submitReimburse4Photos receives the four parts in capture order, so the
                    // server sees photos[3] last.
                    uploadCall = apiService.submitReimburse4Photos(
                        bodyImage0,
                        bodyImage1,
                        bodyImage2,
                        bodyImage3,
                        urlParams,
                        "Bearer " + SessionPrefs.getToken()
                    )

                }

                // Five photos: saveBitmapToFile runs five times in index order, and each call
                // looks up its own index with indexOf.
                if (photos.size == 5) {
                    val fileImage0 = saveBitmapToFile(photos[0])
                    val fileImage1 = saveBitmapToFile(photos[1])
                    val fileImage2 = saveBitmapToFile(photos[2])
                    val fileImage3 = saveBitmapToFile(photos[3])
                    val fileImage4 = saveBitmapToFile(photos[4])

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage0 = if (fileImage0 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage0
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage0.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage1 = if (fileImage1 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage1
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage1.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage2 = if (fileImage2 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage2
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage2.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage3 = if (fileImage3 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage3
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage3.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage4 = if (fileImage4 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage4
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage4.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    // bodyImage4 is the fifth and last part. The endpoint choice depends only on
                    // the count, never on the photos' contents.
                    uploadCall = apiService.submitReimburse5Photos(
                        bodyImage0,
                        bodyImage1,
                        bodyImage2,
                        bodyImage3,
                        bodyImage4,
                        urlParams,
                        "Bearer " + SessionPrefs.getToken()
                    )

                }

                // Six photos: fileImage0 to fileImage5 are all written before any part for this
                // branch is built.
                if (photos.size == 6) {
                    val fileImage0 = saveBitmapToFile(photos[0])
                    val fileImage1 = saveBitmapToFile(photos[1])
                    val fileImage2 = saveBitmapToFile(photos[2])
                    val fileImage3 = saveBitmapToFile(photos[3])
                    val fileImage4 = saveBitmapToFile(photos[4])
                    val fileImage5 = saveBitmapToFile(photos[5])

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage0 = if (fileImage0 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage0
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage0.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage1 = if (fileImage1 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage1
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage1.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage2 = if (fileImage2 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage2
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage2.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage3 = if (fileImage3 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage3
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage3.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage4 = if (fileImage4 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage4
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage4.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage5 = if (fileImage5 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage5
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage5.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    // Six image parts, then urlParams, then the token, matching
                    // submitReimburse6Photos.
                    uploadCall = apiService.submitReimburse6Photos(
                        bodyImage0,
                        bodyImage1,
                        bodyImage2,
                        bodyImage3,
                        bodyImage4,
                        bodyImage5,
                        urlParams,
                        "Bearer " + SessionPrefs.getToken()
                    )

                }

                // Seven photos: the indices 0 to 6 appear in the seven file names, so the files
                // stay apart even when written in the same millisecond.
                if (photos.size == 7) {
                    val fileImage0 = saveBitmapToFile(photos[0])
                    val fileImage1 = saveBitmapToFile(photos[1])
                    val fileImage2 = saveBitmapToFile(photos[2])
                    val fileImage3 = saveBitmapToFile(photos[3])
                    val fileImage4 = saveBitmapToFile(photos[4])
                    val fileImage5 = saveBitmapToFile(photos[5])
                    val fileImage6 = saveBitmapToFile(photos[6])

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage0 = if (fileImage0 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage0
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage0.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage1 = if (fileImage1 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage1
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage1.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage2 = if (fileImage2 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage2
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage2.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage3 = if (fileImage3 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage3
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage3.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage4 = if (fileImage4 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage4
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage4.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage5 = if (fileImage5 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage5
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage5.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val bodyImage6 = if (fileImage6 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage6
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage6.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    // bodyImage6, taken from photos[6], is the seventh part. It is the last image
                    // argument before urlParams.
                    uploadCall = apiService.submitReimburse7Photos(
                        bodyImage0,
                        bodyImage1,
                        bodyImage2,
                        bodyImage3,
                        bodyImage4,
                        bodyImage5,
                        bodyImage6,
                        urlParams,
                        "Bearer " + SessionPrefs.getToken()
                    )

                }

                // Eight photos: eight synchronous writes happen before the call object exists.
                if (photos.size == 8) {
                    val fileImage0 = saveBitmapToFile(photos[0])
                    val fileImage1 = saveBitmapToFile(photos[1])
                    val fileImage2 = saveBitmapToFile(photos[2])
                    val fileImage3 = saveBitmapToFile(photos[3])
                    val fileImage4 = saveBitmapToFile(photos[4])
                    val fileImage5 = saveBitmapToFile(photos[5])
                    val fileImage6 = saveBitmapToFile(photos[6])
                    val fileImage7 = saveBitmapToFile(photos[7])

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage0 = if (fileImage0 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage0
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage0.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage1 = if (fileImage1 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage1
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage1.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage2 = if (fileImage2 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage2
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage2.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage3 = if (fileImage3 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage3
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage3.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage4 = if (fileImage4 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage4
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage4.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage5 = if (fileImage5 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage5
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage5.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val bodyImage6 = if (fileImage6 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage6
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage6.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val bodyImage7 = if (fileImage7 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage7
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage7.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    // submitReimburse8Photos gets parts 0 to 7 in list order, followed by the text
                    // map and the token.
                    uploadCall = apiService.submitReimburse8Photos(
                        bodyImage0,
                        bodyImage1,
                        bodyImage2,
                        bodyImage3,
                        bodyImage4,
                        bodyImage5,
                        bodyImage6,
                        bodyImage7,
                        urlParams,
                        "Bearer " + SessionPrefs.getToken()
                    )

                }

                // Nine photos: one less than the maximum the add button allows, so the user can
                // still capture one more.
                if (photos.size == 9) {
                    val fileImage0 = saveBitmapToFile(photos[0])
                    val fileImage1 = saveBitmapToFile(photos[1])
                    val fileImage2 = saveBitmapToFile(photos[2])
                    val fileImage3 = saveBitmapToFile(photos[3])
                    val fileImage4 = saveBitmapToFile(photos[4])
                    val fileImage5 = saveBitmapToFile(photos[5])
                    val fileImage6 = saveBitmapToFile(photos[6])
                    val fileImage7 = saveBitmapToFile(photos[7])
                    val fileImage8 = saveBitmapToFile(photos[8])

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage0 = if (fileImage0 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage0
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage0.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage1 = if (fileImage1 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage1
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage1.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage2 = if (fileImage2 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage2
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage2.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage3 = if (fileImage3 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage3
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage3.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage4 = if (fileImage4 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage4
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage4.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage5 = if (fileImage5 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage5
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage5.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val bodyImage6 = if (fileImage6 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage6
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage6.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val bodyImage7 = if (fileImage7 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage7
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage7.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val bodyImage8 = if (fileImage8 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage8
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage8.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    // Nine image parts in capture order, then urlParams and the token.
                    uploadCall = apiService.submitReimburse9Photos(
                        bodyImage0,
                        bodyImage1,
                        bodyImage2,
                        bodyImage3,
                        bodyImage4,
                        bodyImage5,
                        bodyImage6,
                        bodyImage7,
                        bodyImage8,
                        urlParams,
                        "Bearer " + SessionPrefs.getToken()
                    )

                }

                // Ten photos is the largest count handled here. onActivityResult hides the add
                // button when photos reaches ten, so the camera cannot be opened again from this
                // form.
                if (photos.size == 10) {
                    val fileImage0 = saveBitmapToFile(photos[0])
                    val fileImage1 = saveBitmapToFile(photos[1])
                    val fileImage2 = saveBitmapToFile(photos[2])
                    val fileImage3 = saveBitmapToFile(photos[3])
                    val fileImage4 = saveBitmapToFile(photos[4])
                    val fileImage5 = saveBitmapToFile(photos[5])
                    val fileImage6 = saveBitmapToFile(photos[6])
                    val fileImage7 = saveBitmapToFile(photos[7])
                    val fileImage8 = saveBitmapToFile(photos[8])
                    val fileImage9 = saveBitmapToFile(photos[9])

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage0 = if (fileImage0 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage0
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage0.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage1 = if (fileImage1 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage1
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage1.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage2 = if (fileImage2 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage2
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage2.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage3 = if (fileImage3 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage3
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage3.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage4 = if (fileImage4 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage4
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage4.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage5 = if (fileImage5 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage5
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage5.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val bodyImage6 = if (fileImage6 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage6
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage6.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val bodyImage7 = if (fileImage7 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage7
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage7.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val bodyImage8 = if (fileImage8 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage8
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage8.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val bodyImage9 = if (fileImage9 != null) {
                        val reqFileIc = RequestBody.create(
                            MediaType.parse("image/*"),
                            fileImage9
                        )
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            fileImage9.name,
                            reqFileIc
                        )
                    } else {
                        MultipartBody.Part.createFormData(
                            AttendanceParamKeys.getFileKey(),
                            ""
                        )
                    }
                    // submitReimburse10Photos receives all ten parts, with photos[9] as bodyImage9
                    // just before urlParams.
                    uploadCall = apiService.submitReimburse10Photos(
                        bodyImage0,
                        bodyImage1,
                        bodyImage2,
                        bodyImage3,
                        bodyImage4,
                        bodyImage5,
                        bodyImage6,
                        bodyImage7,
                        bodyImage8,
                        bodyImage9,
                        urlParams,
                        "Bearer " + SessionPrefs.getToken()
                    )

                }
            }

            // The four text parts go in under field names from AttendanceParamKeys. The values are
            // the RequestBody objects built at the top of this method.
            urlParams[AttendanceParamKeys.getUserIdKey()] = userId
            urlParams[AttendanceParamKeys.getTypeKey()] = type
            urlParams[AttendanceParamKeys.getDateKey()] = date
            urlParams[AttendanceParamKeys.getNotesKey()] = notes
            Log.d("AjukanReimbursement", "Isi params Request Reimbursement : $urlParams")

            // uploadCall is non-null here only when photos held between one and ten items, which
            // validateInput's empty check and the ten-photo limit keep. On Android, Retrofit runs
            // these callbacks on the main thread, so they may touch views and show toasts.
            uploadCall!!.enqueue(object : Callback<ReimburseResponse> {
                // Called for any HTTP reply. isSuccessful is true for status codes 200 to 299, and
                // all other codes go to the error branch.
                override fun onResponse(call: Call<ReimburseResponse>, response: Response<ReimburseResponse>) {
                    // Runs before any other step, so the loading state ends whatever the outcome.
                    hideLoading()
                    if (response.isSuccessful) {
                        val data = response.body()!!
                        // Only a resultCode of "0000" counts as success. It shows a toast and
                        // leaves the form.
                        if (data.resultCode == "0000") {
                            Toast.makeText(
                                activity,
                                "Request Submit Reimburse Success",
                                Toast.LENGTH_LONG
                            ).show()
                            // onBackPressed closes the form after a successful submit.
                            activity!!.onBackPressed()
                        }
                    } else {
                        // errorBody is only present on non-2xx replies. If it is null, nothing is
                        // shown.
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            // string() reads the body once. An OkHttp ResponseBody cannot be read
                            // a second time.
                            val jsonResponse = errorBody.string()
                            // A body that is not JSON (an error page, say) gives no message.
                            val errorResponse = runCatching { Gson().fromJson(
                                jsonResponse,
                                ErrorResponse::class.java
                            ) }.getOrNull()
                            // A 401 clears the stored login flag and starts LoginsActivity with
                            // NEW_TASK and CLEAR_TASK, so the back stack is emptied. Other error
                            // codes show the server message.
                            if (response.code() == 401) {
                                SessionPrefs.putPrefBoolean(SessionPrefs.getLoginKey(), false)
                                val intent = Intent(activity, LoginsActivity::class.java)
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                                startActivity(intent)
                                // The current activity is finished after the login screen starts.
                                // The toast still uses activity, which is not yet null at this
                                // point.
                                activity!!.finish()
                                Toast.makeText(
                                    activity,
                                    "Session Expired",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // If parsing failed or the message field is null, the generic "On
                                // Failure" text is shown instead.
                                Toast.makeText(
                                    activity,
                                    errorResponse?.message ?: "On Failure",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }

                // Retrofit calls this for network errors, for cancellations and for exceptions
                // while building the request or reading the response, not for HTTP error codes.
                override fun onFailure(call: Call<ReimburseResponse>, t: Throwable) {
                    hideLoading()
                    if (call.isCanceled) {
                        Log.d("AjukanReimbursement", "Call Canceled......." + t.toString())
                    } else {
                        // Failures that are not cancellations are logged and shown as a generic
                        // toast.
                        Log.d("AjukanReimbursement", "On Failure : $t")
                        Toast.makeText(
                            activity,
                            "On Failure",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        } else {
            // When there is no connection, only a toast appears. showLoading was not called on
            // this path, so there is nothing to hide.
            Toast.makeText(
                activity,
                "No Internet Connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The view can be destroyed while the fragment instance stays, for example on the back stack.
     * The fields keep their values until onViewCreated runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // A reply after the user left would find no activity; onFailure ignores the cancelled call.
        uploadCall?.cancel()
    }

    /**
     * Returns early when the fragment is detached, for example after the user left before a reply
     * arrived. Otherwise the host is cast to DetailMenuActivity, and any other host throws
     * ClassCastException.
     */
    private fun hideLoading() {
        if (activity == null) return
        val activity = requireActivity() as DetailMenuActivity
        activity.hideLoadingShowFragment()
    }

    /**
     * Called from onViewCreated after binding is set. Tapping the date text opens the picker.
     */
    private fun setupDateListener() {
        binding.dateText.setOnClickListener { view ->
            showDatePicker(view)
        }
    }

    /**
     * The picker is shown with this fragment as its target and request code 1. The chosen dates
     * come back through the listener below; onActivityResult here handles only the camera request
     * code.
     */
    private fun showDatePicker(view: View) {
        val popUpDatePicker = DatePickerDialogFragment()
        popUpDatePicker.setTargetFragment(this, 1)
        popUpDatePicker.show(
            activity!!.supportFragmentManager,
            "PopUpDatePicker"
        )

        // The listener is registered on the DatePickerDialogFragment class, not on
        // popUpDatePicker. It is registered again every time the picker opens, after show has been
        // called.
        DatePickerDialogFragment.setListener(object : DatePickerDialogFragment.DatePickerListener {
            override fun onDatesSelected(
                popUpDatePicker: DatePickerDialogFragment,
                startDate: String,
                endDate: String
            ) {
                // The dialog is dismissed before the form is updated.
                popUpDatePicker.dismiss()

                // Only startDate is kept and endDate is ignored. The same string goes both into
                // the date field and into dateText.
                date = startDate
                if (date == "") {
                    binding.dateText.text = date
                } else {
                    binding.dateText.text = date
                }
            }
        })
    }

    /**
     * The View argument is unused. It is there so this method fits View.OnClickListener as a
     * method reference. Nothing is sent while validateInput returns false.
     */
    private fun onSubmitClick(view: View) {
        if (validateInput()) {
            submitReimbursement()
        }
    }

    /**
     * The clicked view is not used; every tap opens the camera.
     */
    private fun onCameraClick(view: View) {
        openCamera()
    }

    /**
     * The bundle carries the expense type under BundleKeys' type key for ChoosingDialog. The
     * dialog is shown with this fragment as target and request code 2.
     */
    private fun onTypeClick(view: View) {
        val args = Bundle()
        args.putString(BundleKeys.getTypeKey(), AppConstants.getExpenseType())
        val popUpChoosing = ChoosingDialog()
        popUpChoosing.arguments = args

        popUpChoosing.setTargetFragment(this, 2)
        popUpChoosing.show(
            activity!!.supportFragmentManager,
            "PopUpChoosing"
        )

        // Registered on the ChoosingDialog class after show. The id and the label are stored
        // together, so typeId and the shown text always match the last choice.
        ChoosingDialog.setListener(object : ChoosingDialog.ChoosingListener {
            override fun onChoiceSelected(
                popUpChoosing: ChoosingDialog,
                typeChoosed: String,
                idChoosed: String
            ) {
                popUpChoosing.dismiss()

                typeId = idChoosed
                binding.reimbursementNameText.text = typeChoosed
            }
        })
    }

    /**
     * ACTION_IMAGE_CAPTURE is sent without EXTRA_OUTPUT, so the camera app returns a small Bitmap
     * in the "data" extra. onActivityResult reads that extra. The request code must match the
     * check there.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, AppConstants.getImageCaptureRequestCode())
    }

    /**
     * Same rules as hideLoading: it does nothing when detached and requires DetailMenuActivity as
     * the host.
     */
    private fun showLoading() {
        if (activity == null) return
        val activity = requireActivity() as DetailMenuActivity
        activity.showLoadingHideFragment()
    }

    /**
     * Checks the fields in a fixed order and reports only the first one that is missing. For
     * example, an empty date and no photos show only "Please Choose Date !". The date and type
     * checks read the view text, not the date and typeId fields.
     */
    private fun validateInput(): Boolean {
        var message = ""
        if (binding.dateText.text.isEmpty()) {
            message = "Please Choose Date !"
        } else if (binding.descriptionInput.text.isEmpty()) {
            message = "Please Input Description !"
        } else if (binding.reimbursementNameText.text.isEmpty()) {
            message = "Please Input Reimburse Type !"
        } else if (photos.isEmpty()) {
            message = "Please Input Photo !"
        } else{
            return true
        }

        // Reached only when a check failed. message then holds one of the four texts, never the
        // empty initial value.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * Inflates fragment_ajukan without attaching it to container. onViewCreated then binds
     * ReimbursementFormBinding to that view, so the binding's views must exist in this layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_ajukan,
            container,
            false
        )
    }

    /**
     * binding must be assigned first, because setupDateListener and every later line read it. The
     * adapter is created before it is given to the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ReimbursementFormBinding.bind(view)
        setupDateListener()
        // The adapter receives the photos field and the host activity. activity!! throws if the
        // fragment is not attached.
        photoAdapter = BitmapAdapter(photos, activity!!, object : BitmapAdapter.ImageClickListener {

        })

        // Photos scroll horizontally in one row, in capture order.
        binding.submitList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.submitList.adapter = photoAdapter

        // Each handler is a method reference bound to this fragment and takes the clicked View.
        binding.submitButton.setOnClickListener(this::onSubmitClick)
        binding.addFileImage.setOnClickListener(this::onCameraClick)
        binding.reimbursementNameText.setOnClickListener(this::onTypeClick)
    }

    /**
     * Only a successful result for the camera's request code is handled; a cancelled capture
     * leaves photos unchanged. For example, with nine photos one more capture brings the size to
     * ten, which hides the add button before the list refreshes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == AppConstants.getImageCaptureRequestCode() && resultCode == Activity.RESULT_OK) {
            // data and its extras are dereferenced with !!, so a successful capture must return an
            // Intent that carries extras.
            val extras = data!!.extras
            // The "data" extra is the small Bitmap that the camera returns when no output file was
            // requested. That Bitmap is what saveBitmapToFile later encodes.
            val photo = extras!!["data"] as Bitmap
            photos.add(photo)
            // Only the moment the list reaches ten hides the button. Nothing here shows it again.
            if (photos.size == 10) {
                binding.addFileImage.visibility = View.GONE
            }
            // notifyDataSetChanged redraws the whole list so the new photo appears at the end.
            photoAdapter!!.notifyDataSetChanged()
        }
    }
}
