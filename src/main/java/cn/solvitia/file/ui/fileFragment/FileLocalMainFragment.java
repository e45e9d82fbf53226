/*
 * Shows local files as a tab strip over a pager of category sub-fragments (documents, music,
 * pictures, other), creating only the categories whose type codes appear in the FileComponent
 * settings. Tab titles and fragments are appended together in a fixed order, so pager position i
 * always pairs title i with fragment i. Selecting a page tells that page to refresh. After a file
 * operation, a caller invokes refreshFragmentWithOperType, which either refreshes the current page
 * or, for a batch delete, hands the deleted files to the current page and then sets a delete flag
 * on each category fragment whose type occurs among them.
 */
package cn.solvitia.file.ui.fileFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.solvitia.commons.injection.ActivityContext;
import cn.solvitia.file.R;
import cn.solvitia.file.api.FileComponent;
import cn.solvitia.file.internal.domain.FileInfo;
import cn.solvitia.file.internal.domain.FileTypeEnum;
import cn.solvitia.file.ui.base.FileBaseFragment;
import cn.solvitia.file.ui.base.FileTabPagerAdapter;
import cn.solvitia.file.ui.manager.FileLocalMainActivity;
import cn.solvitia.file.ui.manager.FileRecentMainActivity;
import cn.solvitia.file.ui.selector.FileSelectorMainActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FileLocalMainFragment extends FileBaseFragment {

    /**
     * Set by injectThis through the host activity's component; initView reads the shown file types
     * through it.
     */
    @ActivityContext @Inject        Context          context;
    @BindView(R.id.stl_slid)        SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_viewpager)    ViewPager        viewPager;
    /**
     * Kept in step with fragments: both lists grow in the same branches, so an index into one
     * matches the same tab in the other.
     */
    private List<String>            fileTypeFragmentTitles = new ArrayList<>();
    private ArrayList<Fragment>     fragments              = new ArrayList<>();
    /**
     * Typed references to the category pages, used to set their delete flags; each stays null when
     * its category is not among the shown types.
     */
    private AudioFragment audioFragment;
    private PhotoFragment photoFragment;
    private DocFragment   docFragment;
    private OtherFragment otherFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before the base class builds the view, so the injected fields are already
        // set when view setup begins.
        injectThis();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_file_local_main_file;
    }

    @Override
    public void initView() {
        // Each category is added only if its code is in this list, always in the order doc, audio,
        // image, other; for example, a list holding only the image and doc codes gives 文档 at
        // position 0 and 图片 at position 1.
        List<Integer> showFileType = FileComponent.builder(context).getShowFileType();
        if (showFileType.contains(FileTypeEnum.TYPE_DOC.getFileType())) {
            fileTypeFragmentTitles.add("文档");
            docFragment = restored(new DocFragment());
            // Each page is told to load local data before it is handed to the pager.
            docFragment.setDataFlag(FLAG_DATA_LOCAL);
            fragments.add(docFragment);
        }

        if (showFileType.contains(FileTypeEnum.TYPE_AUDIO.getFileType())) {
            fileTypeFragmentTitles.add("音乐");
            audioFragment = restored(new AudioFragment());
            audioFragment.setDataFlag(FLAG_DATA_LOCAL);
            fragments.add(audioFragment);
        }

        if (showFileType.contains(FileTypeEnum.TYPE_IMAGE.getFileType())) {
            fileTypeFragmentTitles.add("图片");
            photoFragment = restored(new PhotoFragment());
            photoFragment.setDataFlag(FLAG_DATA_LOCAL);
            fragments.add(photoFragment);
        }

        if (showFileType.contains(FileTypeEnum.TYPE_OTHER.getFileType())) {
            fileTypeFragmentTitles.add("其他");
            otherFragment = restored(new OtherFragment());
            otherFragment.setDataFlag(FLAG_DATA_LOCAL);
            fragments.add(otherFragment);
        }

        FileTabPagerAdapter adapter =
                new FileTabPagerAdapter(getChildFragmentManager(), fileTypeFragmentTitles, fragments);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
        String[] titles = fileTypeFragmentTitles.toArray(new String[fileTypeFragmentTitles.size()]);
        slidingTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Refreshes the newly selected page, looked up by the same position in fragments.
            @Override public void onPageSelected(int position) {
                notifyFragmentRefresh(position);
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Only case 1 reads operFileList; any other value, for example 0 or 3, refreshes the page on
     * screen.
     */
    public void refreshFragmentWithOperType(List<FileInfo> operFileList, int operType) {
        // 1 为批量删除, 2 不刷新, 其余刷新当前页
        switch (operType) {
            case 1:
                notifyAndrefreshFragmentForBatchDelete(operFileList);
                break;
            case 2:
                break;
            default:
                refreshCurrentFragment();
        }
    }

    private void refreshCurrentFragment() {
        // With no categories shown, getCurrentItem would index an empty list, so this returns
        // first.
        if (null == fragments || fragments.size() == 0) {
            return;
        } else {
            Fragment currentFragment = fragments.get(viewPager.getCurrentItem());
            if (null == currentFragment) {
                return;
            }
            notifyFragmentRefresh(viewPager.getCurrentItem());
        }
    }

    /**
     * A null or empty list does nothing. Otherwise the current page removes the files first, and
     * then the category pages are marked for the deleted types.
     */
    private void notifyAndrefreshFragmentForBatchDelete(List<FileInfo> realNeedRefresh) {
        if (null == realNeedRefresh || realNeedRefresh.size() == 0) {
            return;
        }
        notifyFragmentDeleteFiles(viewPager.getCurrentItem(), realNeedRefresh);
        distributionFragmentFileDeleteFlagWithDeletedFiles(realNeedRefresh);

    }

    /**
     * The component comes from whichever of the three host activities this fragment sits in; under
     * any other host, nothing is injected and context stays unset.
     */
    private void injectThis() {
        FragmentActivity activity = getActivity();
        if (activity instanceof FileSelectorMainActivity) {
            ((FileSelectorMainActivity) activity).getActivityComponent().inject(this);
        } else if (activity instanceof FileLocalMainActivity) {
            ((FileLocalMainActivity) activity).getActivityComponent().inject(this);
        } else if (activity instanceof FileRecentMainActivity) {
            ((FileRecentMainActivity) activity).getActivityComponent().inject(this);
        }
    }

    /**
     * Dispatches by runtime type, because notifyToRefreshUi is called on each concrete page class;
     * a fragment of any other type is ignored.
     */
    private void notifyFragmentRefresh(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment instanceof DocFragment) {
            ((DocFragment) fragment).notifyToRefreshUi();
        } else if (fragment instanceof AudioFragment) {
            ((AudioFragment) fragment).notifyToRefreshUi();
        } else if (fragment instanceof PhotoFragment) {
            ((PhotoFragment) fragment).notifyToRefreshUi();
        } else if (fragment instanceof OtherFragment) {
            ((OtherFragment) fragment).notifyToRefreshUi();
        }
    }

    /**
     * Also accepts AllFragment, though initView here never adds one, so the current page gets the
     * list whichever category it is.
     */
    private void notifyFragmentDeleteFiles(int position, List<FileInfo> deleteFileInfos) {
        Fragment fragment = fragments.get(position);
        if (fragment instanceof AllFragment) {
            ((AllFragment) fragment).notifyToDeleteFile(deleteFileInfos);
        } else if (fragment instanceof DocFragment) {
            ((DocFragment) fragment).notifyToDeleteFile(deleteFileInfos);
        } else if (fragment instanceof AudioFragment) {
            ((AudioFragment) fragment).notifyToDeleteFile(deleteFileInfos);
        } else if (fragment instanceof PhotoFragment) {
            ((PhotoFragment) fragment).notifyToDeleteFile(deleteFileInfos);
        } else if (fragment instanceof OtherFragment) {
            ((OtherFragment) fragment).notifyToDeleteFile(deleteFileInfos);
        }
    }

    /**
     * Each category flag is set at most once per call, however many of its files appear; the
     * booleans are local, so they reset on every call.
     */
    private void distributionFragmentFileDeleteFlagWithDeletedFiles(List<FileInfo> deleteFileInfos) {
        if (null == deleteFileInfos || deleteFileInfos.size() == 0) {
            return;
        }
        Fragment currentFragment = fragments.get(viewPager.getCurrentItem());
        boolean deleteAudioFile = false;
        boolean deleteImageFile = false;
        boolean deleteDocFile = false;
        boolean deleteOtherFile = false;
        // Example: for [audio, audio, PDF], the first audio file flags audioFragment, the second
        // is skipped by !deleteAudioFile, and the PDF flags docFragment; null entries and codes
        // matching no group change nothing.
        for (FileInfo file : deleteFileInfos) {
            if (null == file) {
                continue;
            }
            // After the audio flag is set, a later audio file falls through the else-if chain and
            // matches no other group, because its type differs from each of them.
            if (file.getFileType() == FileTypeEnum.TYPE_AUDIO.getFileType() && !deleteAudioFile) {
                if (null != audioFragment) {
                    (audioFragment).isDeleteThisFragmentFile = true;
                }
                deleteAudioFile = true;
            } else if (file.getFileType() == FileTypeEnum.TYPE_IMAGE.getFileType() && !deleteImageFile) {
                if (null != photoFragment) {
                    (photoFragment).isDeleteThisFragmentFile = true;
                }
                deleteImageFile = true;
            } else if ((file.getFileType() == FileTypeEnum.TYPE_DOC_EXCEL.getFileType() || file.getFileType()
                    == FileTypeEnum.TYPE_DOC_PDF.getFileType() || file.getFileType()
                    == FileTypeEnum.TYPE_DOC_PPT.getFileType() || file.getFileType()
                    == FileTypeEnum.TYPE_DOC_WORD.getFileType()) && !deleteDocFile) {
                if (null != docFragment) {
                    (docFragment).isDeleteThisFragmentFile = true;
                }
                deleteDocFile = true;
            } else if ((file.getFileType() == FileTypeEnum.TYPE_OTHER_APK.getFileType() || file.getFileType()
                    == FileTypeEnum.TYPE_OTHER_RAR.getFileType() || file.getFileType()
                    == FileTypeEnum.TYPE_OTHER_ZIP.getFileType() || file.getFileType()
                    == FileTypeEnum.TYPE_OTHER_TXT.getFileType()) && !deleteOtherFile) {
                if (null != otherFragment) {
                    (otherFragment).isDeleteThisFragmentFile = true;
                }
                deleteOtherFile = true;
            }
        }
    }

}
