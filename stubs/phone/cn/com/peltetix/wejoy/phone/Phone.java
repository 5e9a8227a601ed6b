package cn.com.peltetix.wejoy.phone;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone stand-in: it plays Android's activity manager and the user under Robolectric. It starts
 * activities and services as the app asks for them, keeps the back stack, hands results back, plays the gallery
 * picker (pick), the crop screen, the contacts (wejoy.contacts) and the chat server's pushes (push), and acts on the screen on top (type, search, click, item, long, scroll, pull, menu, swipe, back, show, shot). Background work of AsyncTasks
 * is queued on the main looper (so replies land after the screen is laid out, as on a phone) and the main looper is run before and after
 * each step, so every step ends settled.
 */
public class Phone {
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private final List<Integer> requestCodes = new ArrayList<Integer>();
	private int toastsSeen;
	private ShadowActivity.IntentForResult picker;

	public Phone() {
		ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
			@Override
			public void execute(Runnable command) {
				// 排在主线程队列里: 界面先画好, 回复后到, 同真手机上一样
				new Handler(Looper.getMainLooper()).post(command);
			}
		});
		bindServices();
		contacts();
	}

	/** The phone's contacts: the mobile numbers of the setting wejoy.contacts (comma separated), where the app reads them (ContactsContract's phone numbers). */
	private void contacts() {
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
				MatrixCursor numbers = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				for (String number : System.getProperty("wejoy.contacts", "").split(",")) {
					if (!number.trim().isEmpty()) {
						numbers.addRow(new Object[] { number.trim() });
					}
				}
				return numbers;
			}

			@Override
			public boolean onCreate() {
				return true;
			}

			@Override
			public String getType(Uri uri) {
				return null;
			}

			@Override
			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			@Override
			public int delete(Uri uri, String selection, String[] selectionArgs) {
				return 0;
			}

			@Override
			public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
				return 0;
			}
		});
	}

	/** Binds as Android does: bindService on one of the app's services hands over that service's own binder. */
	@SuppressWarnings("unchecked")
	private void bindServices() {
		Application app = RuntimeEnvironment.getApplication();
		try {
			ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
			for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
				Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.name);
				Intent intent = new Intent(app, cls);
				Service service = Robolectric.buildService(cls, intent).create().get();
				shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), service.onBind(intent));
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Opens an activity as Android's `am start` does. */
	public Activity start(Intent intent) {
		return start(intent, -1);
	}

	/** Opens an activity for a result (requestCode >= 0), which goes back to the screen below when it closes. */
	@SuppressWarnings("unchecked")
	private Activity start(Intent intent, int requestCode) {
		if (toFront(intent)) {
			return current();
		}
		try {
			Class<?> cls = Class.forName(intent.getComponent().getClassName());
			if (!stack.isEmpty()) {
				// the screen below goes to the background, as on a phone
				stack.get(stack.size() - 1).pause().stop();
			}
			if (Fragment.class.isAssignableFrom(cls)) {
				// A page of a screen that is not built yet (a tab of the main screen): shown alone.
				ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
				host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) cls.newInstance())
						.commitNow();
				stack.add(host);
			} else {
				stack.add(Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup());
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no activity " + intent.getComponent().getClassName());
		}
		requestCodes.add(requestCode);
		settle();
		return current();
	}

	public Activity start(String className) {
		Intent intent = new Intent();
		intent.setClassName(RuntimeEnvironment.getApplication(), className);
		return start(intent);
	}

	/** start's words as `am start` takes them: the class, then --es key text, --ei key number, --esal key a,b. */
	private static Intent extras(String[] a) {
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), a[1]);
		for (int i = 2; i + 2 < a.length; i += 3) {
			if (a[i].equals("--ei")) {
				intent.putExtra(a[i + 1], Integer.parseInt(a[i + 2]));
			} else if (a[i].equals("--esal")) {
				intent.putStringArrayListExtra(a[i + 1], new ArrayList<String>(Arrays.asList(a[i + 2].split(","))));
			} else {
				intent.putExtra(a[i + 1], a[i + 2]);
			}
		}
		return intent;
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Runs the main looper until nothing is due, opening what was started and closing what finished. */
	public void settle() {
		for (int round = 0; round < 50; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			if (service != null) {
				startService(service);
				continue;
			}
			Activity top = current();
			if (top == null) {
				return;
			}
			ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
			if (next != null) {
				if ("com.android.camera.action.CROP".equals(next.intent.getAction())) {
					crop(top, next);
					continue;
				}
				if (next.intent.getComponent() == null) {
					picker = next;
					System.out.println("(picker open: pick <file>)");
					continue;
				}
				top.onWindowFocusChanged(false);
				start(next.intent, next.requestCode);
				continue;
			}
			if (top.isFinishing()) {
				pop();
				continue;
			}
			return;
		}
	}

	/**
	 * A singleTask screen, or one started with FLAG_ACTIVITY_CLEAR_TOP, that is already open: the
	 * screens above it close and it gets the intent in onNewIntent, as Android does. False when none is open.
	 */
	private boolean toFront(Intent intent) {
		ActivityInfo info;
		try {
			info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
			return false;
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
				boolean below = stack.size() > i + 1;
				while (stack.size() > i + 1) {
					requestCodes.remove(requestCodes.size() - 1);
					stack.remove(stack.size() - 1).pause().stop().destroy();
				}
				if (below) {
					// it was in the background under the screens that closed
					stack.get(i).restart().newIntent(intent).resume();
				} else {
					stack.get(i).newIntent(intent);
				}
				current().onWindowFocusChanged(true);
				return true;
			}
		}
		return false;
	}

	/** Starts a service the app started, as Android does. */
	private void startService(Intent intent) {
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			Robolectric.buildService(cls, intent).create().startCommand(0, 1);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("no service " + intent.getComponent().getClassName());
		}
	}

	private void pop() {
		ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
		int requestCode = requestCodes.remove(requestCodes.size() - 1);
		Activity child = done.get();
		done.pause().stop().destroy();
		Activity top = current();
		if (top != null) {
			ShadowActivity child2 = shadowOf(child);
			if (requestCode >= 0) {
				shadowOf(top).receiveResult(child.getIntent(), child2.getResultCode(), child2.getResultIntent());
			}
			stack.get(stack.size() - 1).restart().resume();
			top.onWindowFocusChanged(true);
		}
	}

	/** The window the user acts on: a showing dialog or popup menu, else the screen on top. */
	private View window() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing() && popup.getContentView().getContext() == current()) {
			return popup.getContentView().getRootView();
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		Context owner = dialog == null ? null : dialog.getContext();
		while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
			owner = ((ContextWrapper) owner).getBaseContext();
		}
		// a dialog left open on a screen below stays below
		return dialog != null && dialog.isShowing() && (owner == current() || !(owner instanceof Activity))
				? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
	}

	/** A view by id name, else by its text, else by its class name (e.g. DatePicker). */
	public View find(String idOrText) {
		Activity top = current();
		int id = top.getResources().getIdentifier(idOrText, "id", top.getPackageName());
		View root = window();
		View v = id != 0 ? root.findViewById(id) : null;
		View onScreen = id != 0 ? onScreen(root, id) : null;
		return onScreen != null ? onScreen : v != null ? v : findText(root, idOrText);
	}

	/** The view with this id that shows on the screen (pages of a pager share ids), or null. */
	private View onScreen(View v, int id) {
		if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = onScreen(((ViewGroup) v).getChildAt(i), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private View findText(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) || v.getClass().getSimpleName().equals(text)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = findText(g.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private View need(String idOrText) {
		View v = find(idOrText);
		if (v == null) {
			throw new IllegalArgumentException("no view " + idOrText + " on " + current().getClass().getSimpleName());
		}
		return v;
	}

	public void type(String id, String text) {
		View v = need(id);
		if (v instanceof DatePicker) {
			String[] ymd = text.split("-");
			((DatePicker) v).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
		} else if (v instanceof TimePicker) {
			String[] hm = text.split(":");
			((TimePicker) v).setHour(Integer.parseInt(hm[0]));
			((TimePicker) v).setMinute(Integer.parseInt(hm[1]));
		} else {
			((EditText) v).setText(text);
		}
		settle();
	}

	/** Lets what slides or fades after a tap (a drawer) run to its end, drawing frames as the screen does. */
	private void animate() {
		if (current() == null) {
			return;
		}
		View root = window();
		Bitmap frame = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
			root.draw(new Canvas(frame));
		}
		settle();
	}

	/** The keyboard's search key in a text field. */
	public void search(String id) {
		TextView v = (TextView) need(id);
		v.requestFocus();
		shadowOf(current()).setCurrentFocus(v);
		v.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
	}

	/** Scrolls a list to its end and swipes on up, as the user does to see more. */
	public void scroll(String listId) {
		View v = need(listId);
		if (v instanceof AbsListView) {
			((AbsListView) v).setSelection(((AbsListView) v).getCount() - 1);
		} else if (v instanceof RecyclerView) {
			// its end, then half a screen back: a swipe moves it on to the end, the next one past it
			((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
			settle();
			v.scrollBy(0, -v.getHeight() / 2);
			settle();
			swipe(listId, "up");
		}
		settle();
		swipe(listId, "up");
	}

	/** Pulls a list (or its refresh layout) down from its first row, as the user does to refresh it. */
	public void pull(String id) {
		top(need(id));
		settle();
		swipe(id, "down");
	}

	/** Scrolls the lists in v back to their first row. */
	private void top(View v) {
		if (v instanceof AbsListView) {
			((AbsListView) v).setSelection(0);
		} else if (v instanceof RecyclerView) {
			((RecyclerView) v).scrollToPosition(0);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				top(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	public void click(String idOrText) {
		View v = need(idOrText);
		while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AbsListView)) {
			v = (View) v.getParent();
		}
		if (!v.isClickable() && v.getParent() instanceof AbsListView) {
			// a row of a list (a context menu's choice): the list takes the tap
			AbsListView list = (AbsListView) v.getParent();
			list.performItemClick(v, list.getPositionForView(v), list.getItemIdAtPosition(list.getPositionForView(v)));
		} else {
			v.performClick();
		}
		settle();
		animate();
	}

	public void item(String listId, int position) {
		AdapterView<?> list = (AdapterView<?>) need(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		settle();
	}

	/** Presses a list row long, as the user does for its context menu. */
	public void longPress(String listId, int position) {
		AbsListView list = (AbsListView) need(listId);
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			// the user scrolls to it first
			list.setSelection(position);
			settle();
		}
		list.getChildAt(position - list.getFirstVisiblePosition()).performLongClick();
		settle();
	}

	/** The chat server pushes a command message (action, objectid, data) to the signed-in user; false when nobody is signed in to chat. */
	public boolean push(String action, String objectId, String data) {
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
		message.addBody(new CmdMessageBody(action));
		message.setFrom("admin");
		message.setTo(EMChatManager.getInstance().getCurrentUser());
		if (objectId != null) {
			message.setAttribute("objectid", objectId);
		}
		if (data != null) {
			message.setAttribute("data", data);
		}
		boolean received = EMChatManager.getInstance().receive(message);
		settle();
		return received;
	}

	public void menu(String itemId) {
		Activity top = current();
		shadowOf(top).clickMenuItem(top.getResources().getIdentifier(itemId, "id", top.getPackageName()));
		settle();
	}

	/** Presses the keyboard's action key (search, done) in a field. */
	public void enter(String id) {
		((TextView) need(id)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		settle();
	}

	/** Answers an open picker (the phone's gallery) with a picture file, as the user picks it. */
	public void pick(String file) {
		Intent data = new Intent().setData(Uri.fromFile(new File(file)));
		shadowOf(current()).receiveResult(picker.intent, Activity.RESULT_OK, data);
		picker = null;
		settle();
	}

	/** Answers a crop request as the phone's crop screen does: the picture of the given Uri, scaled to outputX x outputY, in the extra "data". */
	private void crop(Activity top, ShadowActivity.IntentForResult request) {
		Bitmap picture = BitmapFactory.decodeFile(request.intent.getData().getPath());
		Bitmap cropped = Bitmap.createScaledBitmap(picture, request.intent.getIntExtra("outputX", picture.getWidth()),
				request.intent.getIntExtra("outputY", picture.getHeight()), true);
		shadowOf(top).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
	}

	/** Drags a finger across the view, "up" (a list on to its later rows), "down" (pulls it, to refresh), "left" or "right" (pages). */
	public void swipe(String id, String way) {
		View v = need(id);
		int[] at = new int[2];
		v.getLocationInWindow(at);
		int sx = way.equals("left") ? -1 : way.equals("right") ? 1 : 0, sy = way.equals("up") ? -1 : way.equals("down") ? 1 : 0;
		float dx = sx * v.getWidth() * 0.75f, dy = sy * v.getHeight() * 0.75f;
		float x = at[0] + (v.getWidth() - dx) / 2, y = at[1] + (v.getHeight() - dy) / 2;
		float slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop() + 1;
		long t = SystemClock.uptimeMillis();
		// view animations that the gesture starts run on the frames drawn below, as on a phone
		ShadowView.setUseRealViewAnimations(true);
		touch(t, t, MotionEvent.ACTION_DOWN, x, y);
		touch(t, t + 10, MotionEvent.ACTION_MOVE, x + sx * slop, y + sy * slop);
		touch(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		// the finger rests before it lifts: no fling
		touch(t, t + 500, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		touch(t, t + 510, MotionEvent.ACTION_UP, x + dx, y + dy);
		// lets what the gesture started (a refresh spinner, a page settling) run to its end: frames
		// for 0.7 s, each drawn, as scrolls and animations move on when drawn
		View root = current().getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
		for (int frame = 0; frame < 40; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
			// the frame's time, which view animations read
			ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
			root.draw(canvas);
		}
		ShadowView.setUseRealViewAnimations(false);
		settle();
	}

	private void touch(long down, long time, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
		current().dispatchTouchEvent(e);
		e.recycle();
	}

	public void back() {
		current().onBackPressed();
		settle();
	}

	/** The visible texts of the screen on top, each with its view id. */
	public String show() {
		StringBuilder out = new StringBuilder("[" + current().getClass().getSimpleName() + "]\n");
		show(window(), out);
		return out.toString();
	}

	private void show(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && (((TextView) v).getText().length() > 0 || v instanceof EditText)) {
			String name = v.getId() > 0 && (v.getId() >>> 24) != 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
			out.append(name).append(": ").append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				show(g.getChildAt(i), out);
			}
		}
	}

	/** Draws the window of the screen on top into a PNG file. */
	public void shot(String file) throws Exception {
		View root = current().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** The texts of the toasts shown since the last call. */
	public String toasts() {
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		StringBuilder out = new StringBuilder();
		for (; toastsSeen < shown.size(); toastsSeen++) {
			Toast toast = shown.get(toastsSeen);
			StringBuilder inView = new StringBuilder();
			if (toast.getView() != null) {
				show(toast.getView(), inView);
			}
			String text = toast.getView() != null ? inView.toString().replaceAll("(?m)^[^:]*: ", "").trim() : ReflectionHelpers.getField(shadowOf(toast), "text");
			out.append("toast: ").append(text).append('\n');
		}
		return out.toString();
	}

	/** Acts on one line of the phone's input, after what the app's threads posted to the main thread meanwhile; answers what it prints. */
	public String run(String line) throws Exception {
		settle();
		return step(line) + toasts();
	}

	private String step(String line) throws Exception {
		String[] w = line.trim().split("\\s+", 3);
		if (current() == null && !w[0].equals("start")) {
			return "(no screen open: the app has closed; start <activity> opens one)\n";
		}
		switch (w[0]) {
			case "type":
				type(w[1], w.length > 2 ? w[2] : "");
				return "";
			case "click":
				click(line.trim().substring(6).trim());
				return "";
			case "search":
				search(w[1]);
				return "";
			case "scroll":
				scroll(w[1]);
				return "";
			case "pull":
				pull(w[1]);
				return "";
			case "item":
				item(w[1], Integer.parseInt(w[2]));
				return "";
			case "long":
				longPress(w[1], Integer.parseInt(w[2]));
				return "";
			case "push":
				String[] p = line.trim().split("\\s+", 4);
				return push(p[1], p.length > 2 ? p[2] : null, p.length > 3 ? p[3] : null) ? "" : "(nobody is signed in to chat)\n";
			case "menu":
				menu(w[1]);
				return "";
			case "pick":
				pick(w[1]);
				return "";
			case "enter":
				enter(w[1]);
				return "";
			case "swipe":
				swipe(w[1], w.length > 2 ? w[2] : "up");
				return "";
			case "back":
				back();
				return current() != null && shadowOf(current()).isTaskMovedToBack() ? "(the app went to the background)\n" : "";
			case "show":
				return show();
			case "shot":
				shot(w[1]);
				return "saved " + w[1] + "\n";
			case "start":
				start(extras(line.trim().split("\\s+")));
				return "";
			default:
				return w[0].isEmpty() || w[0].startsWith("#") ? "" : "unknown: " + line + "\n";
		}
	}
}
