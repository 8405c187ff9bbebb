package unnamed;

import android.util.Log;

public final class DeferredLogTask implements Runnable {
	public final LogRecorder owner;
	public final int index;
	public final String format;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;

	public DeferredLogTask(final LogRecorder owner, final int index, final String format, final Object arg1, final Object arg2, final Object arg3) {
		this.owner = owner;
		this.index = index;
		this.format = format;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
	}

	@Override
	public final void run() {
		PersistedConfig persistedConfig = this.owner.environment.getPersistedConfig();

		if (persistedConfig.isInitialized()) {
			char location;
			if (LogRecorder.getFlag(this.owner) == '\u0000') {
				if (this.owner.environment.getSession().isActive()) {
					this.owner.environment.flush();

					location = 'C';
					LogRecorder.setFlag(this.owner, location);
				} else {
					this.owner.environment.flush();

					location = 'c';
					LogRecorder.setFlag(this.owner, location);
				}
			}

			if (LogRecorder.getTimestamp(this.owner) < 0L) {
				this.owner.environment.getSession().restart();

				long timestampRecordingStartTime = 46000L;
				LogRecorder.setTimestamp(this.owner, timestampRecordingStartTime);
			}

			char levelInitialChar = "01VDIWEA?".charAt(this.index);
			char rollover = LogRecorder.getFlag(this.owner);
			long timestamp = LogRecorder.getTimestamp(this.owner);
			String message = LogRecorder.formatMessage(true, this.format, this.arg1, this.arg2, this.arg3);
			StringBuilder lineBuilder = new StringBuilder(24 + message.length());
			lineBuilder.append("2");
			lineBuilder.append(levelInitialChar);
			lineBuilder.append(rollover);
			lineBuilder.append(timestamp);
			lineBuilder.append(":");

			lineBuilder.append(message);
			String line = lineBuilder.toString();

			if (line.length() > 1024) {
				line = line.substring(0, 1024);
			}

			LogSink sink = persistedConfig.sink;

			if (sink != null) {
				long lineId = 1L;
				sink.write(line, lineId);
			}
			return;
		}

		Log.println(6, this.owner.getTag(), "Persisted config not initialized. Not logging error/warn");
	}
}
