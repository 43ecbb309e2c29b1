/*
 * Runnable form of refreshSections for the given list, so a section rebuild can be posted or
 * queued.
 */
package evsato.com.middleoil.widget;

class PinnedSectionUpdateTask implements Runnable {
    final PinnedSectionListView listView;

    PinnedSectionUpdateTask(PinnedSectionListView pinnedSectionListView) {
        this.listView = pinnedSectionListView;
    }

    @Override
    public void run() {
        listView.refreshSections();
    }
}
