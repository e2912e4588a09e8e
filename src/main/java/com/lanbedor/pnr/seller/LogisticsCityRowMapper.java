/*
 * Turns one raw result row into a LogisticsCityItem by column position. Integer.valueOf throws
 * NumberFormatException if an id column is null or not numeric.
 */
package com.lanbedor.pnr.seller;

import com.j256.ormlite.dao.RawRowMapper;

final class LogisticsCityRowMapper implements RawRowMapper {
    final LogisticsCityQueryTask task;

    LogisticsCityRowMapper(LogisticsCityQueryTask task) {
        this.task = task;
    }

    public Object mapRow(String[] columnNames, String[] resultColumns) {
        return new LogisticsCityItem(task.activity, Integer.valueOf(resultColumns[0]).intValue(), Integer.valueOf(resultColumns[1]).intValue(), resultColumns[2], resultColumns[3]);
    }
}
