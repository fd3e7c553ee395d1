/*
 * Compares two texts held in a change job, line by line. main builds a job with only a source and
 * checks isValid. It then adds a target, checks again and registers a callback that prints each
 * phase. Last, it runs compare and prints the result and the job's run date. TextComparator's
 * algorithm sends its count of differing lines to the callback as a TextEvent.
 */
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.comparison.framework.api.ComparisonCallbackAdapter;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.comparison.framework.api.IComparisonEvent;
import com.lanronia.comparison.framework.impl.AbstractChangeComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.Status;

/**
 * A caller's part: a comparator of two text items, validated, run and reported through a callback.
 */
public class ComparisonExample {

	public static void main(String[] args) {
		ChangeJob job = new ChangeJob();
		job.setSourceItem(new ChangeJobItem<String>("create table a (id int)\ncreate table b (id int)", String.class));
		TextComparator comparator = new TextComparator(job);
		// Asked while the job holds a source only, so this result is for a job with no targets.
		System.out.println("isValid() with no target: " + comparator.isValid());

		// getTargetItems returns the job's own list, so this adds the target to the job the
		// comparator was built with.
		job.getTargetItems().add(new ChangeJobItem<String>("create table a (id int)\ncreate table c (id int)", String.class));
		System.out.println("isValid(): " + comparator.isValid());

		// Through the adapter, this callback overrides just the three hooks it prints.
		comparator.registerComparisonCallback(new ComparisonCallbackAdapter() {
			@Override
			public void beforeCompare() {
				System.out.println("callback: before compare");
			}

			@Override
			public void notifyProgress(IComparisonEvent event) {
				System.out.println("callback: progress: " + event.getMessage());
			}

			@Override
			public void afterCompare(List<Status> messages) {
				System.out.println("callback: after compare, messages " + messages);
			}
		});
		System.out.println("compare(): " + comparator.compare());
		System.out.println("run date: " + job.getRunDate());
	}

	/** Compares the lines of the source text with those of the first target. */
	static class TextComparator extends AbstractChangeComparator<List<String>> {

		TextComparator(ChangeJob job) {
			super(job, null);
		}

		@Override
		protected int getComparisonType() {
			return 0;
		}

		@Override
		public IComparisonAlgorithm<List<String>> getComparisonAlgorithm() {
			// Lines match by presence, not by position or count. A source line with no equal
			// target line is kept with "-", and then each target line missing from the source is
			// kept with "+". Here that yields "- create table b (id int)" and "+ create table c
			// (id int)", so the progress message reads "2 lines differ".
			return () -> {
				List<String> source = lines(comparison.getSourceItem());
				// Only the first target is compared.
				List<String> target = lines(comparison.getTargetItems().get(0));
				List<String> difference = new ArrayList<String>();
				for (String line : source)
					if (!target.contains(line))
						difference.add("- " + line);
				for (String line : target)
					if (!source.contains(line))
						difference.add("+ " + line);
				comparisonCallback.notifyProgress(new TextEvent(difference.size() + " lines differ"));
				return difference;
			};
		}

		private static List<String> lines(ChangeJobItem<?> item) {
			// Splits on "\n" alone; the list from Arrays.asList is fixed-size and is only read.
			return Arrays.asList(((String) item.adapt(String.class)).split("\n"));
		}
	}

	/** A progress message; never an error. */
	static class TextEvent implements IComparisonEvent {

		private Object message;

		TextEvent(Object message) {
			this.message = message;
		}

		@Override
		public Object getMessage() {
			return message;
		}

		@Override
		public void setMessage(Object message) {
			this.message = message;
		}

		@Override
		public boolean isErrorMessage() {
			return false;
		}
	}
}
