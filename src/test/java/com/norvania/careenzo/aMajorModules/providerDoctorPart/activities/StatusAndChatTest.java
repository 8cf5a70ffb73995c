/*
 * Drives the doctor home's Status and Chat tabs under Robolectric, with DoctorFixture's show,
 * until and next stepping the UI. The QR test chains three activities by hand. The home starts the
 * scanner, the scanner starts an image pick, and each result is passed back one level until the
 * home shows a dialog with the decoded text. The chat test opens the first conversation row, then
 * types and sends from the activity that row starts.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.next;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.show;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidmads.library.qrgenearator.QRGEncoder;
import com.blikoon.qrcodescanner.QrCodeActivity;
import com.norvania.careenzo.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Status tab's QR scan and the Chat tab's conversations. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusAndChatTest {

    @Test
    public void scanningAQrImageShowsItsText() throws Exception {
        new DoctorFixture();
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        main.findViewById(R.id.ll_bnb_doc_status_gray).performClick();
        // Clicking the tab does not put the QR button in place at once, so the test waits for it
        // before clicking it.
        until(() -> main.findViewById(R.id.iv_qrcodebutton) != null);
        main.findViewById(R.id.iv_qrcodebutton).performClick();

        // The click's intent is kept because it both starts the scanner here and is handed back
        // with the scanner's result, so the home can match the reply to its request.
        Intent scan = shadowOf(main).getNextStartedActivity();
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class, scan).setup().get();
        // The scanner's own started activity is answered as an image picker would be: RESULT_OK,
        // with the generated PNG's Uri as data. The scanner then sets its own result from that
        // image.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(qrImage("patient:42")));
        // Forwards the scanner's result code and intent to the home as the reply to the original
        // scan intent.
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Scan result", shadowOf(result).getTitle().toString());
        assertEquals("patient:42", shadowOf(result).getMessage().toString());
    }

    @Test
    public void aChatRowOpensTheConversationAndTypedMessagesAreAppended() throws Exception {
        new DoctorFixture();
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        main.findViewById(R.id.ll_bnb_doc_chat_gray).performClick();
        // Waits until the chat list exists and has laid out at least one row, because rows appear
        // only after the tab is selected.
        until(() -> main.findViewById(R.id.my_chat_rv) != null && ((RecyclerView) main.findViewById(R.id.my_chat_rv)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.my_chat_rv)).getChildAt(0).findViewById(R.id.rl_chat_item).performClick();
        // The row's click starts the conversation, and next returns that started activity.
        Activity chat = next(main);

        ((EditText) chat.findViewById(R.id.et_Doc_msgBox)).setText("How are you feeling today?");
        // Send is tapped twice after typing the text once.
        chat.findViewById(R.id.iv_sendIcon).performClick();
        chat.findViewById(R.id.iv_sendIcon).performClick();

        RecyclerView messages = chat.findViewById(R.id.rv_chatting_doc);
        assertEquals(2, messages.getAdapter().getItemCount());
        // The message is looked for anywhere in the window's views, and the box is expected to be
        // empty after sending.
        until(() -> DoctorFixture.find(chat.getWindow().getDecorView(), "How are you feeling today?") != null);
        assertEquals("", ((EditText) chat.findViewById(R.id.et_Doc_msgBox)).getText().toString());
    }

    /** A PNG of a QR code holding the text, as a picked image. */
    private static Uri qrImage(String text) throws Exception {
        // Encodes the text as a QR bitmap of 300 pixels.
        Bitmap bitmap = new QRGEncoder(text, null, "TEXT_TYPE", 300).encodeAsBitmap();
        // The file has a fixed name in the app cache, so each call overwrites the previous image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        // Try-with-resources closes the stream, so the PNG is fully written before its Uri is
        // handed on.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the QR modules keep their exact pixels for the scanner to
            // decode.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
