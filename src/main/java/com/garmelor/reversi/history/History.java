package com.garmelor.reversi.history;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * History of commands - executed and undone
 * Both the undo stack and redo stack are bounded only with the available memory size
 * This can be a limitation for the storage stack when executing commands in long term
 *
 * Usage:
 * 1. Instantiate a History with target command receiver
 * 2. Execute/undo commands through the History
 *
 * @param <C> Type of receiver of commands
 */
public class History<C> {
    private C target;
    private CommandStack<C> undoStack = new CommandStack<>();
    private CommandStack<C> redoStack = new CommandStack<>();

    public History(C target) {
        this.target = target;
    }

    /**
     * Clear the contents of the storage and redo stacks
     * without running the undo command
     */
    public void clear() {
        undoStack.clear();
        redoStack.clear();
    }

    public boolean undo() {
        if (undoStack.isEmpty()) {
            return false;
        }
        Command<C> command = undoStack.pop();

        // The command moves to the redo stack before its undo runs, so it stays there even if undo
        // throws.
        redoStack.push(command);
        command.undo(this.target);
        return true;
    }

    public boolean execute(Command<C> command) {
        if (undoStack.isEmpty()) {
            undoStack.push(command);
        } else {
            undoStack.push(command);
        }
        // A new command drops every undone command, so redo only replays commands undone since the
        // last execute.
        redoStack.clear();
        // The command is pushed before it runs, so it stays undoable even if execute throws.
        command.execute(this.target);
        return true;
    }

    static class CommandStack<C> implements Parcelable {
        final List<Command<C>> commands;

        public CommandStack() {
            this.commands = new ArrayList<>();
        }

        CommandStack(List commands) {
            // The given list is used as is, not copied.
            this.commands = commands;
        }

        public void clear() {
            commands.clear();
        }

        public boolean isEmpty() {
            return commands.isEmpty();
        }

        public Command<C> pop() {
            // The last list element is the top of the stack. Callers must check isEmpty first,
            // because an empty list throws here.
            return commands.remove(commands.size() - 1);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CommandStack<?>> CREATOR = new Creator<CommandStack<?>>() {
            @Override
            public CommandStack<?> createFromParcel(Parcel source) {
                int size = source.readInt();
                List<Command<?>> commands = new ArrayList<>();
                for (int i = 0; i < size; ++i) {
                    Command<?> command = source.readParcelable(CommandStack.class.getClassLoader());
                    commands.add(command);
                }
                return new CommandStack<>(commands);
            }

            @Override
            public CommandStack<?>[] newArray(int size) {
                return new CommandStack[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            final int size = commands.size();
            // The count goes first and commands follow bottom to top. createFromParcel reads them
            // in that order, so a stack of 3 comes back with the same top.
            dest.writeInt(size);
            for (int i = 0; i < size; ++i) {
                dest.writeParcelable(commands.get(i), flags);
            }
        }

        public void push(Command<C> command) {
            commands.add(command);
        }
    }
}
