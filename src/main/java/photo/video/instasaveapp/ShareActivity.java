/*
 * Takes text shared into the app, cuts a post link out of it and starts a LinkFetchThread to look
 * up the post's media. The media list comes back over EventBus into dataEventFromThread, which
 * starts a DownloadTask on the thread pool. The task saves each item under Pictures/FastSave or
 * Movies/FastSave on external storage and reports (index, count, percent) triples to the two
 * labels. If an item fails over a direct connection, the task retries it with a POST in
 * downloadItem. If that retry also fails, every item is handed to the system DownloadManager. The
 * outer fields currentIndex, totalCount, percent, bytesRead, isVideo and cancelled are shared: the
 * background task writes them, and the UI thread reads or sets them.
 */
package photo.video.instasaveapp;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.fetch.LinkFetchThread;

import com.data.MediaItem;
import com.data.MediaUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends AppCompatActivity {

	/**
	 * doInBackground returns CANCELLED once it sees the cancel flag, and FAILED only when the POST
	 * retry for an item also fails.
	 */
	private enum DownloadResult { FAILED, SUCCEEDED, CANCELLED }
	
	ShareActivity.DownloadTask downloadTask;
	TextView progressLabel;
	TextView downloadingLabel;
	Button cancelButton;
	/**
	 * Set for each item as it downloads, so the value left after the task ends comes from the last
	 * item reached; it is passed to MyDownloadsActivity.
	 */
	boolean isVideo;
	
	// track medias
	int currentIndex;
	/**
	 * currentIndex is zero-based and is shown as currentIndex + 1, so the third of five items
	 * reads 3/5.
	 */
	int totalCount;

	/**
	 * Not reset between items, so the first update for a later item whose size is known carries
	 * the previous item's last percent.
	 */
	int percent = 0;
	int bytesRead;
	/**
	 * The cancel button sets this on the UI thread; the copy loops poll it after each read and
	 * stop there.
	 */
	private boolean cancelled;
	private String downloadingText;

	/**
	 * ASYNC mode delivers the event on a background thread, which is why the failure branch posts
	 * its Toast and finish() through runOnUiThread.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void dataEventFromThread(ArrayList<MediaItem> result) {
		// A null or empty list means the post had no media to save, so the screen closes with a
		// message.
		if (result != null && !result.isEmpty()) {
			downloadTask = new ShareActivity.DownloadTask(this);
			downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, result);
		}
		else runOnUiThread(() -> {
			Toast.makeText(ShareActivity.this, R.string.unable_to_find_post, Toast.LENGTH_LONG).show();
			finish();
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		downloadingText = getString(R.string.downloading);

		Intent intent2 = getIntent();

		downloadingLabel = findViewById(R.id.tvDownloading);
		progressLabel = findViewById(R.id.tvProgress);

		cancelButton = findViewById(R.id.btnCancel);
		cancelButton.setOnClickListener(v -> {
			cancelled = true;
			Toast.makeText(ShareActivity.this, R.string.cancelled, Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(0, 0);
		});

		String postUrl = intent2.getStringExtra(Intent.EXTRA_TEXT);

		if (postUrl != null && postUrl.contains("https://")) {
			postUrl = postUrl.substring(postUrl.indexOf("https://"));

			// fetch the post's media in the background
			new LinkFetchThread(this, postUrl).start();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registering only while the activity is started means a result posted after onStop is not
		// delivered to this instance.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	private class DownloadTask extends AsyncTask<ArrayList<MediaItem>, Integer, DownloadResult> {

		private ArrayList<MediaItem> items;
		/**
		 * The activity is looked up through this reference in onPreExecute and when adding files
		 * to the gallery.
		 */
		private WeakReference<AppCompatActivity> activityRef;

		public DownloadTask(AppCompatActivity context) {
			super();
			activityRef = new WeakReference<AppCompatActivity>(context);
		}

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the thread that called executeOnExecutor, here the EventBus
			// thread, so it only checks the reference and touches no views.
			AppCompatActivity activity = activityRef.get();
			if (activity == null) {
				this.cancel(true);
				return;
			}
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {

			// Values are always published as (1-based item index, item count, percent), where
			// percent is -1 when the size is unknown.
			int mediaIndex = values[0];
			int mediaCount = values[1];
			int percent    = values[2];

			downloadingLabel.setText(getString(R.string.processing) + " " + mediaIndex + "/" + mediaCount);
			progressLabel.setText(percent > -1 ? percent + "%" : downloadingText);
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(DownloadResult result) {
			// On success, the spinner is swapped for the success views, the view button opens
			// MyDownloadsActivity, and the cancel button becomes an OK button that only closes the
			// screen.
			if (result == DownloadResult.SUCCEEDED) {
				downloadingLabel.setText(R.string.success);

				findViewById(R.id.pbLoading).setVisibility(View.GONE);
				findViewById(R.id.ivSuccess).setVisibility(View.VISIBLE);
				findViewById(R.id.viewDivider).setVisibility(View.VISIBLE);

				Button btnView = findViewById(R.id.btnView);
				btnView.setVisibility(View.VISIBLE);
				btnView.setOnClickListener(v -> {
					Intent uri = new Intent(ShareActivity.this, MyDownloadsActivity.class);
					uri.putExtra("isFromNotification", true);
					uri.putExtra("isVideo", isVideo);
					startActivity(uri);
					finish();
				});

				cancelButton.setText(R.string.ok);
				cancelButton.setOnClickListener(v -> {
					finish();
					overridePendingTransition(0, 0);
				});
			}
			else if (result == DownloadResult.FAILED) {
				for (MediaItem item : items)
					enqueueDownload(item);

				Toast.makeText(ShareActivity.this, "Downloading in background", Toast.LENGTH_LONG).show();
				finish();
			}
			super.onPostExecute(result);
		}

		private void enqueueDownload(MediaItem item) {

			boolean isVideo = item.isVideo;
			String uri = item.url;

			// initialize download manager & start the download
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));
			// 1 is DownloadManager.Request's VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the
			// notification stays after the download finishes.
			request.setNotificationVisibility(1);

			request.allowScanningByMediaScanner();

			// A video named a.mp4 lands at <external storage>/Movies/FastSave/a.mp4, the same path
			// the direct download uses.
			String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + (isVideo ? "/Movies" : "/Pictures");
			storagePath += "/FastSave/" + item.fileName;
			request.setDestinationUri(Uri.fromFile(new File(storagePath)));

			DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
			downloadManager.enqueue(request);
		}

		/**
		 * Fallback after a direct download fails: it POSTs two form fields to the item URL and
		 * streams the response into the same file path, with the same progress and cancel
		 * handling. Any exception deletes the partial file and yields FAILED.
		 */
		private DownloadResult downloadItem(MediaItem item) {

			File file = null;

			try {
				org.apache.http.conn.ssl.SSLSocketFactory sockFac = org.apache.http.conn.ssl.SSLSocketFactory.getSocketFactory();

				HttpParams hParams = new BasicHttpParams();
				HttpProtocolParams.setVersion(hParams, HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(hParams, HTTP.UTF_8);

				SchemeRegistry schemeRegistry = new SchemeRegistry();
				schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
				schemeRegistry.register(new org.apache.http.conn.scheme.Scheme("https", sockFac, 443));

				ClientConnectionManager ccm = new ThreadSafeClientConnManager(hParams, schemeRegistry);
				HttpClient client = new DefaultHttpClient(ccm, hParams);

				HttpPost post = new HttpPost(item.url);
				List<NameValuePair> postData = new ArrayList<>(2);
				postData.add(new BasicNameValuePair("ig_sig_key_version", "4"));
				postData.add(new BasicNameValuePair("signed_body", MediaUtils.signBody("", "YOUR_SIGNATURE_KEY")));
				post.setEntity(new UrlEncodedFormEntity(postData));
				HttpResponse response = client.execute(post);
				long fileSize = response.getEntity().getContentLength();
				// getContentLength returns a negative value when the length is unknown; progress
				// then stays on the "downloading" text.
				boolean isSizeKnown = fileSize > 0;

				InputStream input = new BufferedInputStream(response.getEntity().getContent(), 8192);
				String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/FastSave";
				File folder = new File(imagePath);
				if (!folder.exists()) folder.mkdirs();

				imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Movies/FastSave";
				folder = new File(imagePath);
				if (!folder.exists()) folder.mkdirs();

				String storagePath;
				if (!item.isVideo) {
					storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/FastSave";
					isVideo = false;
				} else {
					storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Movies/FastSave";
					isVideo = true;
				}

				file = new File(storagePath + "/" + item.fileName);
				OutputStream output = new FileOutputStream(file);

				byte[] data = new byte[1024];
				long total = 0;

				int lastTen = 0;
				publishProgress(currentIndex + 1, totalCount, isSizeKnown ? percent : -1);

				while ((bytesRead = input.read(data)) != -1 && !cancelled) {

					// add bytes read to total bytes
					total += bytesRead;

					// refresh progress label if size is known
					if (isSizeKnown) {
						// 100 * total is computed in long arithmetic before dividing, so large
						// files do not overflow; 512000 of 2048000 bytes gives 25.
						percent = (int)((100 * total) / fileSize);
						// Publishes only when percent is at least 2 above the last published
						// value: after 10, an 11 is skipped and 12 is shown. This limits UI
						// updates.
						if (percent - lastTen > 1) {
							publishProgress(currentIndex + 1, totalCount, percent);
							lastTen = percent;
						}
					}

					// write data
					output.write(data, 0, bytesRead);
				}

				// A cancelled copy leaves no partial file behind.
				if (cancelled) {
					if (file.exists()) file.delete();
					return DownloadResult.CANCELLED;
				}

				// finally, add it into gallery
				if (!item.isVideo) {
					MediaUtils.addToGallery(getApplicationContext(), file, "image/*");
				} else {
					MediaUtils.addToGallery(getApplicationContext(), file, "video/*");
				}

				// flush & close
				output.flush();
				output.close();
				input.close();
			}
			catch (IOException e) {
				if (file != null && file.exists()) file.delete();
				return DownloadResult.FAILED;
			}
			catch (NoSuchAlgorithmException e) {
				if (file != null && file.exists()) file.delete();
				return DownloadResult.FAILED;
			}
			catch (Exception e) {
				if (file != null && file.exists()) file.delete();
				return DownloadResult.FAILED;
			}
			return DownloadResult.SUCCEEDED;
		}

		@Override
		protected DownloadResult doInBackground(ArrayList<MediaItem>... params) {

			// keep the items list
			items = params[0];
			// totalCount is set before the loop so that each progress update carries the item
			// count.
			totalCount = items.size();

			String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/FastSave";
			File folder = new File(imagePath);
			// Both target folders are created up front, so FileOutputStream never fails because a
			// folder is missing.
			if (!folder.exists()) folder.mkdirs();

			imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Movies/FastSave";
			folder = new File(imagePath);
			if (!folder.exists()) folder.mkdirs();

			for (int i = 0; i < totalCount; i++) {

				currentIndex = i;
				MediaItem item = items.get(i);
				DownloadResult result;
				File file = null;

				try {
					String storagePath;
					if (!item.isVideo) {
						storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/FastSave";
						isVideo = false;
					} else {
						storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Movies/FastSave";
						isVideo = true;
					}

					file = new File(storagePath + "/" + item.fileName);
					// An existing file with the same name counts as already done; it is reported
					// as 100% and not fetched again.
					if (file.exists()) {
						publishProgress(currentIndex + 1, totalCount, 100);
						continue;
					}

					URL url = new URL(item.url);
					URLConnection conection = url.openConnection();
					conection.setConnectTimeout(30000);
					// Asking for identity encoding keeps the response uncompressed, so the content
					// length matches the bytes written and the percent can reach 100.
					conection.setRequestProperty("Accept-Encoding", "identity");
					conection.setReadTimeout(30000);
					conection.connect();

					InputStream input = new BufferedInputStream(conection.getInputStream(),
							8192);
					OutputStream output = new FileOutputStream(file);
					byte data[] = new byte[1024];

					long fileSize = conection.getContentLength();
					boolean isSizeKnown = fileSize > 0;
					long total = 0;

					int lastTen = 0;

					publishProgress(currentIndex + 1, totalCount, isSizeKnown ? percent : -1);

					while ((bytesRead = input.read(data)) != -1 && !cancelled) {

						// add bytes read to total bytes
						total += bytesRead;

						// refresh progress label if size is known
						if (isSizeKnown) {
							percent = (int)((100 * total) / fileSize);
							if (percent - lastTen > 1) {
								publishProgress(currentIndex + 1, totalCount, percent);
								lastTen = percent;
							}
						}

						// write data
						output.write(data, 0, bytesRead);
					}

					// Sent after the copy loop ends, including when it stopped because of cancel.
					publishProgress(currentIndex + 1, totalCount, 100);

					if (cancelled) {
						if (file.exists()) file.delete();
						return DownloadResult.CANCELLED;
					}

					// finally, add it into gallery
					if (!item.isVideo) MediaUtils.addToGallery(activityRef.get(), file, "image/*");
					else MediaUtils.addToGallery(activityRef.get(), file, "video/*");

					// flush & close
					output.flush();
					output.close();
					input.close();
				}
				catch (SocketTimeoutException e) {
					if (file != null && file.exists()) file.delete();

					result = downloadItem(item);
					if (result != DownloadResult.SUCCEEDED) return result;
				}
				catch (IOException e) {
					if (file != null && file.exists()) file.delete();

					result = downloadItem(item);
					if (result != DownloadResult.SUCCEEDED) return result;
				}
				catch (Exception e) {
					if (file != null && file.exists()) file.delete();

					result = downloadItem(item);
					if (result != DownloadResult.SUCCEEDED) return result;
				}
			}
			// Reached when every item was saved, skipped as existing, or recovered by the retry.
			return DownloadResult.SUCCEEDED;
		}

	}
}
