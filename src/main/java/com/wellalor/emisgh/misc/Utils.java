/*
 * Collects static helpers used across the app: survey ids and timestamps, HTTP header maps and
 * error-message extraction, slide animations, bitmap encoding and thumbnailing, option lookups for
 * question responses, and passcode hashing. The methods keep nothing between calls; the only
 * shared values are the three public request-code fields. Both header helpers build their
 * Idempotency-Key with compress, and getOptionItemMultiValues resolves each key through
 * getOptionItemSingleValue.
 */
package com.wellalor.emisgh.misc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.model.OptionsItem;
import com.wellalor.emisgh.model.Questions;
import com.wellalor.emisgh.service.UserDAOService;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class Utils {

    /**
     * The request codes 1, 2 and 3 must stay distinct so an activity result can be matched to the
     * request that started it. These fields are not final, so any code can reassign them.
     */
    public static int GALLERY_PICTURE_REQUEST = 1;

    public static int CAMERA_PICTURE_REQUEST = 2;

    //request code of cropping a picture.
    public static int PIC_CROP = 3;

    /**
     * Deflates the UTF-8 bytes and returns them as Base64 text with no line breaks. Writing to an
     * in-memory stream should not fail, so an IOException is rethrown as AssertionError.
     */
    public static String compress(String str) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        OutputStream out;
        try {
            out = new DeflaterOutputStream(outputStream);
            out.write(str.getBytes("UTF-8"));
            // close() finishes the deflater and writes its last block, so it must run before
            // toByteArray; otherwise the output would be cut short.
            out.close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    private static long get64LeastSignificantBitsForVersion1() {
        Random random = new Random();
        // The mask clears the top two bits, and adding 0x8000000000000000 then sets the highest
        // bit. The top two bits become 10, the RFC 4122 variant, and the other 62 bits come from
        // java.util.Random.
        long random63BitLong = random.nextLong() & 0x3FFFFFFFFFFFFFFFL;
        long variant3BitFlag = 0x8000000000000000L;
        return random63BitLong + variant3BitFlag;
    }

    private static long get64MostSignificantBitsForVersion1() {
        LocalDateTime start = LocalDateTime.of(1582, 10, 15, 0, 0, 0);
        Duration duration = Duration.between(start, LocalDateTime.now());
        long seconds = duration.getSeconds();
        long nanos = duration.getNano();
        // Counts 100-nanosecond ticks since the start of the Gregorian calendar, the epoch that
        // UUID version 1 uses; LocalDateTime.now() is local wall-clock time, not UTC.
        long timeForUuidIn100Nanos = seconds * 10000000 + nanos / 100;
        // Keeps bits 16 to 63 of the count in place, puts version 1 in bits 12 to 15, and moves
        // bits 4 to 15 of the count into bits 0 to 11, dropping the lowest four bits. For example,
        // low bits 0xABCD become 0x1ABC.
        long least12SignificantBitsOfTime = (timeForUuidIn100Nanos & 0x000000000000FFFFL) >> 4;
        long version = 1 << 12;
        return
                (timeForUuidIn100Nanos & 0xFFFFFFFFFFFF0000L) + version + least12SignificantBitsOfTime;
    }

    public static String generateSurveyUUID() {
        long most64SigBits = get64MostSignificantBitsForVersion1();
        long least64SigBits = get64LeastSignificantBitsForVersion1();
        // With this layout the third hyphen-separated group of the string starts with the version
        // digit 1, and the leading groups follow the high bits of the time count.
        return new UUID(most64SigBits, least64SigBits).toString();
    }

    public static String generateTimeInMillis() {
        // Milliseconds since the Unix epoch as a decimal string.
        return String.valueOf(Calendar.getInstance().getTimeInMillis());
    }

    public static String generateCurrentTimestamp() {
        // Uses a 24-hour clock in the device's default time zone and locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /**
     * Returns "" for a null or empty list. ["a","b"] gives "a,b", and a null element appears as
     * "null". Items are not escaped, so an item that contains a comma cannot be told apart from
     * two items.
     */
    public static String commaDelimiter(List<String> stringList) {
        StringBuilder stringBuilder = new StringBuilder();

        if (stringList == null || stringList.isEmpty()) {
            return stringBuilder.toString();
        }

        for (String str : stringList) {
            stringBuilder.append(str).append(",");
        }

        // Remove last comma
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    public static void populateSpinner(Context context, Spinner spinner, String[] items) {
        ArrayAdapter<String> spinnerArrayAdapter =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        // Sets the platform's stock layouts for the closed and dropped-down views, replacing any
        // adapter the spinner already had.
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Returns the first item whose question id, trimmed and compared ignoring case, equals id.
     * Only the stored side is trimmed, so a stored " Q1 " matches "q1", but an argument " q1" does
     * not match a stored "q1". With no match, the result is a new item around an empty Questions
     * rather than null.
     */
    public static SurveyDataItem findSurveyDataItem(List<SurveyDataItem> items, String id) {
        for (SurveyDataItem item : items) {
            if (item.getQuestion().getId() != null &&
                    Objects.requireNonNull(item.getQuestion().getId()).trim().equalsIgnoreCase(id)) {
                return item;
            }
        }
        return new SurveyDataItem(new Questions());
    }

    public static Map<String, String> getHttpHeader() {
        Map<String, String> header_params = new HashMap<>();
        // Each call puts a new random UUID, deflated and Base64-encoded, in the key, so no two
        // returned maps share a key.
        header_params.put("Idempotency-Key", Utils.compress(UUID.randomUUID().toString()));
        return header_params;
    }

    public static Map<String, String> getHttpAuthorizationHeader() {
        Map<String, String> header_params = new HashMap<>();
        // The value is used exactly as getSecret returns it, with no scheme prefix added.
        header_params.put("Authorization", UserDAOService.getInstance().getUser().getSecret());
        header_params.put("Idempotency-Key", Utils.compress(UUID.randomUUID().toString()));
        return header_params;
    }

    /**
     * A throwable that is not an HttpException fails the cast, and the method falls back to
     * throwable.getMessage(). The body is read once into errString, because string() consumes it.
     * For {"error":{"message":"Invalid code"}} the result is "Invalid code". For
     * {"error":"invalid_grant","error_description":"Bad credentials"}, reading "error" as an
     * object fails, and the result is "Bad credentials". If both lookups fail, or the body is
     * null, the method returns the exception's message.
     */
    public static String networkRequestErrorMessage(Throwable throwable){
        try {
            String errString = "";
            HttpException httpException = (HttpException) throwable;
            ResponseBody body = httpException.response().errorBody();

            if (body != null) {
                errString = body.string();
                Log.d("HTTP ERROR", errString);

                try {
                    JSONObject jsonObject = new JSONObject(errString);
                    return jsonObject.getJSONObject("error").getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                    return new JSONObject(errString).getString("error_description");
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return throwable.getMessage();
    }

    public static Animation inFromRightAnimation() {

        // RELATIVE_TO_PARENT 1.0 means one full parent width, so the view starts one width to the
        // right and slides to its place over 350 ms, speeding up as it goes.
        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        inFromRight.setDuration(350);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    public static Animation outToLeftAnimation() {
        // Moves from its place to one parent width left. It shares its direction with
        // inFromRightAnimation, so running both at once slides one view out as the other comes in.
        Animation outToLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        outToLeft.setDuration(350);
        outToLeft.setInterpolator(new AccelerateInterpolator());
        return outToLeft;
    }

    public static Animation inFromLeftAnimation() {
        // Starts one parent width to the left and slides to its place; it is the mirror of
        // inFromRightAnimation.
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        inFromLeft.setDuration(350);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    public static Animation outToRightAnimation() {
        // Moves from its place to one parent width right, sharing its direction with
        // inFromLeftAnimation.
        Animation outToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        outToRight.setDuration(350);
        outToRight.setInterpolator(new AccelerateInterpolator());
        return outToRight;
    }

    public static String bitMapToString(Bitmap bitmap, boolean resize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 100. Base64.DEFAULT inserts line
        // breaks, unlike the NO_WRAP output of compress.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Returns null when the text is not valid Base64, because decode throws and the catch handles
     * it. It also returns null when the bytes are not an image BitmapFactory can decode.
     */
    public static Bitmap stringToBitMap(String encodedString, boolean resize){
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap generateThumbnail(Context context, Uri imageUri) throws FileNotFoundException, IOException {
        context.grantUriPermission("com.wellalor.emisgh", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        //Let's read picture size
        InputStream fileInputStream = context.getContentResolver().openInputStream(imageUri);
        BitmapFactory.Options dbo = new BitmapFactory.Options();
        // The first pass reads only the dimensions without allocating pixels. The stream is then
        // closed and reopened, because the first decode has consumed it.
        dbo.inJustDecodeBounds = true;
        dbo.inDither = true;
        dbo.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(fileInputStream, null, dbo);
        fileInputStream.close();

        int rotatedWidth, rotatedHeight;
        // An outWidth or outHeight of -1 means the data could not be decoded as an image.
        if(dbo.outWidth==-1 || dbo.outHeight==-1){
            return null;
        }

        rotatedWidth = dbo.outHeight;
        rotatedHeight = dbo.outWidth;

        // Width and height are swapped into the rotated names, but only the larger of the two is
        // used, so the swap does not change size.
        int size = rotatedHeight > rotatedWidth ? rotatedHeight : rotatedWidth;

        // How many times we need to reduce the size of the image
        int max_size = 150;
        // The division is integer, so 1000 / 150 gives 6, which is rounded down to inSampleSize 4,
        // and the longest side decodes at about 250. The longest side therefore ends up at least
        // 150 and under 300 pixels; images of 150 or less use a sample size of 1.
        double sample_size = (size > max_size) ? (size / max_size) : 1;

        //Let's resize our image now

        dbo = new BitmapFactory.Options();
        dbo.inSampleSize = getPowerOfTwoForSampleRatio(sample_size);//round down to a power of 2
        dbo.inDither = true;
        dbo.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        fileInputStream = context.getContentResolver().openInputStream(imageUri);
        Bitmap resizedBitmap = BitmapFactory.decodeStream(fileInputStream, null, dbo);
        fileInputStream.close();
        return resizedBitmap;
    }

    private static int getPowerOfTwoForSampleRatio(double ratio) {
        // highestOneBit rounds down to a power of two, so 6 gives 4. A ratio below 1 floors to 0,
        // which gives k 0 and returns 1.
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        if (k == 0) return 1;
        else return k;
    }

    /**
     * Returns the value of the first option whose trimmed key equals keyValue ignoring case, or ""
     * when none does. keyValue itself is not trimmed, and null options throw from requireNonNull.
     */
    public static String getOptionItemSingleValue(Questions questions, String keyValue){
        for (OptionsItem item : Objects.requireNonNull(questions.getOptions())){
            if(item.getKey().trim().equalsIgnoreCase(keyValue)){
                return item.getValue();
            }
        }
        return "";
    }

    public static List<String> getOptionItemMultiValues(Questions questions){
        List<String> values = new ArrayList<>();
        // Splits the stored response on commas and keeps the order of the response. For example,
        // "1,3" gives the values of options 1 and 3. In "1, 3" the key " 3" keeps its space and
        // matches nothing, and keys with no option are skipped.
        String[] keys = questions.getResponse().getValue().trim().split(",");
        for(String key : keys){
            String value = Utils.getOptionItemSingleValue(questions, key);
            if(!value.isEmpty()){
                values.add(value);
            }
        }
        return values;
    }

    public static Bitmap URIToBitmap(Context context, Uri uri) throws IOException {
        // Decodes the image at full resolution, unlike generateThumbnail, which subsamples it.
        return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
    }

    /**
     * A passcode as it is kept on the phone: "salt:hash" in Base64, a PBKDF2 hash with a random salt,
     * so the passcode itself is never stored.
     */
    public static String hashPasscode(String passcode) {
        try {
            // A new 16-byte salt is drawn on each call, so hashing the same passcode twice gives
            // different strings. A check must take the salt from before the ':' and rehash it with
            // the same algorithm, 10000 iterations and 256-bit length.
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(passcode.toCharArray(), salt, 10000, 256)).getEncoded();
            // The 16-byte salt encodes to 24 characters and the 32-byte hash to 44, so the result
            // is 69 characters long including the ':'.
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException means the algorithm or key spec was rejected by the
            // platform; it is rethrown unchecked because no caller can recover from it.
            throw new IllegalStateException(e);
        }
    }
}
