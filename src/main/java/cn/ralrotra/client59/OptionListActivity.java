package cn.ralrotra.client59;

/**
 * The "more" options of the home screen.
 */
public class OptionListActivity extends BaseActivity {
}
